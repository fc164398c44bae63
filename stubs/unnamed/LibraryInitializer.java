// Stand-in for a third-party SDK initialiser called from MyApplication (no SDK behind it, so nothing is kept).
package unnamed;

import android.content.Context;

public class LibraryInitializer {
  public static void init(Context context) {
  }

  public static void setDeveloperMode(boolean on) {
  }

  public static void setDebugMode(boolean on) {
  }
}
