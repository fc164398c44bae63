// Stand-in for an obfuscated AndroidX lifecycle type (a lifecycle owner, as LifecycleRepositories names it); no members are called.
package androidx.lifecycle;

public interface f {
}
