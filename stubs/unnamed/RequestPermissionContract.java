// Stand-in for AndroidX's RequestPermission contract: asks for one runtime permission and reads whether it was granted.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class RequestPermissionContract {
  /** An already granted permission needs no request. */
  public boolean isGranted(Context context, String permission) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** An empty result means the request was cancelled: not granted. */
  public Boolean parseResult(int[] grantResults) {
    return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
  }
}
