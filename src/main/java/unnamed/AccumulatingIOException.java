package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runtime wrapper around an IOException; later exceptions replace the held one and get the
 * previous one added as suppressed.
 */
public final class AccumulatingIOException extends RuntimeException {
  private static final Method addSuppressedMethod;

  static {
    Method method = null;
    try {
      // addSuppressed is looked up reflectively. If the lookup fails, the field stays null and
      // suppression is skipped.
      method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
    } catch (Exception e) {
      // method not available, ignore
    }
    addSuppressedMethod = method;
  }

  private IOException lastException;

  public AccumulatingIOException(IOException exception) {
    super(exception);
    lastException = exception;
  }

  private void addSuppressedSafely(IOException destinationException, IOException suppressed) {
    if (addSuppressedMethod != null) {
      try {
        addSuppressedMethod.invoke(destinationException, suppressed);
      } catch (InvocationTargetException | IllegalAccessException e) {
        // ignored
      }
    }
  }

  /**
   * The new exception becomes the held one and carries the previous one as suppressed; getException
   * returns it.
   */
  public void addException(IOException exception) {
    addSuppressedSafely(exception, lastException);
    lastException = exception;
  }

  public IOException getException() {
    return lastException;
  }
}
