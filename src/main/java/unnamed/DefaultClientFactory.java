/*
 * Builds the concrete client objects for ClientFactory: createSession wraps the context, its
 * package name and client info into a ClientImpl with both listeners, and createResult passes the
 * session's handle to ActivityHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class DefaultClientFactory extends ClientFactory {

    @Override
    public ClientSession createSession(
            Context context, String webClientId, ConnectedListener connectedListener,
            FailedListener failedListener) {
        return new ClientImpl(context, webClientId, context.getPackageName(), ClientUtils.getClientInfo(context),
                connectedListener, failedListener);
    }

    @Override
    public ClientResult createResult(Activity activity, ClientSession session, boolean twoFactorEnabled) throws
            ActivityHelper.HelperException {
        // Only the session's handle reaches ActivityHelper, and any HelperException it throws
        // propagates to the caller.
        return ActivityHelper.create(activity, session.getHandle(), twoFactorEnabled);
    }
}
