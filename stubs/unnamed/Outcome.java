// Stand-in for Kotlin's Result: a value, or a Failures holding what went wrong.
package unnamed;

public final class Outcome {
  private final Object value;

  private Outcome(Object value) {
    this.value = value;
  }

  public static Outcome of(Object value) {
    return new Outcome(value);
  }

  public boolean isFailure() {
    return value instanceof Failures;
  }

  public Object getOrNull() {
    return isFailure() ? null : value;
  }

  public Throwable exceptionOrNull() {
    return isFailure() ? ((Failures) value).exception : null;
  }
}
