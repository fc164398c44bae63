// Stand-in for IronSource's integration checker: with no ad networks there is nothing to check; it logs that.
package com.ironsource.mediationsdk.integration;

import android.content.Context;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Context context) {
        Log.i("IntegrationHelper", "stand-in SDK: no ad network adapters to validate");
    }
}
