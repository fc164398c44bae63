// Stand-in for IronSource's AdQuality SDK: there is no AdQuality service here, so initialising reports a failure to the config's listener on the main thread.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IronSourceAdQuality {

    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        ISAdQualityInitListener listener = config.getAdQualityInitListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.adQualitySdkInitFailed(
                    ISAdQualityInitError.SERVICE_UNAVAILABLE, "no AdQuality service in this build"));
        }
    }

    public void setUserConsent(boolean consent) {
    }
}
