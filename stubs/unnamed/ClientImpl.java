// Stand-in for a sign-in client library's session: no sign-in service here, so it never connects.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ClientImpl implements ClientSession {
  private final String handle;

  public ClientImpl(Context context, String webClientId, String packageName, ApplicationInfo clientInfo,
      ConnectedListener connectedListener, FailedListener failedListener) {
    this.handle = packageName + ":" + webClientId;
  }

  @Override
  public String getHandle() {
    return handle;
  }
}
