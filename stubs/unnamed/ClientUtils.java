// Stand-in for a sign-in client library's helper that describes the calling app.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ClientUtils {
  public static ApplicationInfo getClientInfo(Context context) {
    return context.getApplicationInfo();
  }
}
