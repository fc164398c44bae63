// Stand-in for Kotlin's Intrinsics null checks of parameters and platform-call results.
package unnamed;

public final class NullChecks {
  public static void checkParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  public static void checkExpression(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
