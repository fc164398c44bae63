// Stand-in for a sign-in client library's activity helper: sign-in is not available, so it always fails.
package unnamed;

import android.app.Activity;

public final class ActivityHelper {
  public static final class HelperException extends Exception {
    public HelperException(String message) {
      super(message);
    }
  }

  public static ClientResult create(Activity activity, String handle, boolean twoFactorEnabled)
      throws HelperException {
    throw new HelperException("sign-in is not available");
  }
}
