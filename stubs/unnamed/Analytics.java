// Stand-in for Firebase's AnalyticsConnector: logs an event from an origin.
package unnamed;

import android.os.Bundle;

public interface Analytics {
  void logEvent(String origin, String name, Bundle params);
}
