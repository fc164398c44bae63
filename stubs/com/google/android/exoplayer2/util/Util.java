// Stand-in for ExoPlayer's Util: the content type of a URI and the user agent string.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

public final class Util {
  /** Content type from the URI: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
  public static int inferContentType(Uri uri) {
    if ("rtsp".equalsIgnoreCase(uri.getScheme())) return 3;
    String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
    if (path.endsWith(".mpd")) return 0;
    if (path.endsWith(".m3u8")) return 2;
    if (path.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) return 1;
    return 4;
  }

  /** User agent "appName/versionName (Linux; Android release)". */
  public static String getUserAgent(Context context, String appName) {
    String version;
    try {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      version = "?";
    }
    return appName + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + ")";
  }
}
