// Stand-in for IronSource Ad Quality's error logger: writes to the Android log.
package com.ironsource.adqualitysdk.sdk.json;

import android.util.Log;

final class ErrorLog {
  static void logException(String tag, String message, Exception e) {
    Log.e(tag, message, e);
  }
}
