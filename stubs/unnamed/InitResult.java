// Stand-in for the YouTube player API's initialization result.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum InitResult {
  SUCCESS, SERVICE_MISSING, NETWORK_ERROR, INTERNAL_ERROR;

  // Only a missing player service can be put right by the user.
  public boolean isUserRecoverableError() {
    return this == SERVICE_MISSING;
  }

  // A dialog telling of the error; there is no service to install here, so OK just closes it.
  public Dialog getErrorDialog(Activity activity, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("YouTube player: " + name())
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
