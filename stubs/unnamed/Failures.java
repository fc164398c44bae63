// Stand-in for Kotlin's Result.Failure (createFailure): the throwable a failed Outcome holds.
package unnamed;

public final class Failures {
  public final Throwable exception;

  private Failures(Throwable exception) {
    this.exception = exception;
  }

  public static Failures create(Throwable exception) {
    return new Failures(exception);
  }
}
