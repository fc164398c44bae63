// Stand-in for Kotlin's Reflection factory without full reflection: it cannot reflect a reference.
package unnamed;

public final class ReflectionUtil {
  public static Accessor createAccessor(MethodBase reference) {
    throw new UnsupportedOperationException("no full reflection for " + reference.name);
  }
}
