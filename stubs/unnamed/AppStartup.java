// Stand-in for a library's app-startup hook called from MyApplication.onCreate: records that it ran.
package unnamed;

import android.content.Context;

public class AppStartup {

  private static boolean initialized;

  public static void init(Context context) {
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
