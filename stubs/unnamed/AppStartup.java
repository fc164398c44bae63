// Stand-in for a library's app-startup hook called from MyApplication.onCreate (no library to start here).
package unnamed;

import android.content.Context;

public class AppStartup {
  public static void init(Context context) {
  }
}
