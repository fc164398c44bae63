// Stand-in for Kotlin's KCallable: the reflected form of a callable reference.
package unnamed;

public interface Accessor {
}
