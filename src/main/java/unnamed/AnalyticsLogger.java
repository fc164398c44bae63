/*
 * Forwards each event name and its parameter bundle to the analytics instance, passing the fixed
 * first argument "clx" on every call.
 */
package unnamed;

import android.os.Bundle;

public class AnalyticsLogger implements EventLogger {

  private final Analytics analytics;

  public AnalyticsLogger(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public void onEvent(String name, Bundle params) {
    analytics.logEvent("clx", name, params);
  }
}
