// Stand-in for Firebase's Dependency: a component's need for another type (the container serves it; nothing reads it here).
package unnamed;

public final class DependencyHelper {
  public static DependencyHelper setOf(Class<?> type) {
    return new DependencyHelper();
  }
}
