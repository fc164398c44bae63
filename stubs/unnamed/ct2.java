// Stand-in for ExoPlayer's Util: the content type of a URI and the user agent string.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

public final class ct2 {
  /** p0: content type from the URI: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
  public static int p0(Uri uri) {
    if ("rtsp".equalsIgnoreCase(uri.getScheme())) return 3;
    String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
    if (path.endsWith(".mpd")) return 0;
    if (path.endsWith(".m3u8")) return 2;
    if (path.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) return 1;
    return 4;
  }

  /** n0: user agent "appName/versionName (Linux; Android release)". */
  public static String n0(Context context, String appName) {
    String version;
    try {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      version = "?";
    }
    return appName + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + ")";
  }
}
