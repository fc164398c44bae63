// Stand-in for a third-party SDK initialiser called from MyApplication: records that it ran and the modes set.
package unnamed;

import android.content.Context;

public class LibraryInitializer {

  private static Context context;
  private static boolean developerMode;
  private static boolean debugMode;

  public static void init(Context context) {
    LibraryInitializer.context = context;
  }

  public static boolean isInitialized() {
    return context != null;
  }

  public static void setDeveloperMode(boolean on) {
    developerMode = on;
  }

  public static boolean isDeveloperMode() {
    return developerMode;
  }

  public static void setDebugMode(boolean on) {
    debugMode = on;
  }

  public static boolean isDebugMode() {
    return debugMode;
  }
}
