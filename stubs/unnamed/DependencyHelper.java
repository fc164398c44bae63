// Stand-in for Firebase's Dependency: a component's need for another type (here: all of its kind).
package unnamed;

public final class DependencyHelper {
  public final Class<?> type;
  public final boolean set;

  private DependencyHelper(Class<?> type, boolean set) {
    this.type = type;
    this.set = set;
  }

  public static DependencyHelper setOf(Class<?> type) {
    return new DependencyHelper(type, true);
  }
}
