// Stand-in for a sign-in client library's factory of sessions and results.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class ClientFactory {
  public abstract ClientSession createSession(Context context, String webClientId,
      ConnectedListener connectedListener, FailedListener failedListener);

  public abstract ClientResult createResult(Activity activity, ClientSession session,
      boolean twoFactorEnabled) throws ActivityHelper.HelperException;
}
