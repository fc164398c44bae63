// Stand-in for the IronSource ad mediation SDK: no ad network behind it, so no ad is ever filled; loads fail through the listeners on the main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static InterstitialListener interstitialListener;

    /**
     * This does nothing: no SDK start and no ad units are set up, whereas the real init starts the
     * SDK for the given units.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        main.post(() -> {
            LevelPlayBannerListener l = banner.getLevelPlayBannerListener();
            if (l != null) {
                l.onAdLoadFailed(IronSourceError.noFill());
            }
        });
    }

    /** Ends the banner: its listener hears no more and it leaves its parent view. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.setLevelPlayBannerListener(null);
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * This is always false because no interstitial ever loads here. The real SDK reports true once
     * one has loaded.
     */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        main.post(() -> {
            IronSourceError error = IronSourceError.noFill();
            if (levelPlayInterstitialListener != null) {
                levelPlayInterstitialListener.onAdLoadFailed(error);
            }
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdLoadFailed(error);
            }
        });
    }

    public static void showInterstitial(String placement) {
        main.post(() -> {
            IronSourceError error = new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "no interstitial is loaded");
            if (levelPlayInterstitialListener != null) {
                levelPlayInterstitialListener.onAdShowFailed(error, null);
            }
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdShowFailed(error);
            }
        });
    }
}
