// Stand-in for Crashlytics' AnalyticsEventReceiver: takes named events with parameters.
package unnamed;

import android.os.Bundle;

public interface EventLogger {
  void onEvent(String name, Bundle params);
}
