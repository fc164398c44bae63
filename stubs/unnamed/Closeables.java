// Stand-in for Kotlin's closeFinally: closes, keeping a pending throwable as the main one.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
  public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
    if (cause == null) {
      closeable.close();
      return;
    }
    try {
      closeable.close();
    } catch (Throwable closeError) {
      cause.addSuppressed(closeError);
    }
  }
}
