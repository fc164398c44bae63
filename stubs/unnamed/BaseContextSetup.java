// Stand-in for a library's base-context hook (e.g. multidex-style install) called from attachBaseContext: records that it ran.
package unnamed;

import android.content.Context;

public class BaseContextSetup {

  private static boolean installed;

  public static void install(Context context) {
    installed = true;
  }

  public static boolean isInstalled() {
    return installed;
  }
}
