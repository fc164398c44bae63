// Stand-in for a library's base-context hook (e.g. multidex-style install) called from attachBaseContext (nothing to install here).
package unnamed;

import android.content.Context;

public class BaseContextSetup {
  public static void install(Context context) {
  }
}
