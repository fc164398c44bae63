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

import java.util.HashMap;
import java.util.Map;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> metaData = new HashMap<>();
    private static String appKey;
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static InterstitialListener interstitialListener;

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static synchronized Map<String, String> getMetaData() {
        return new HashMap<>(metaData);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        main.post(() -> {
            LevelPlayBannerListener l = banner.getLevelPlayBannerListener();
            if (!banner.isDestroyed() && l != null) {
                l.onAdLoadFailed(IronSourceError.noFill());
            }
        });
    }

    /** Ends the banner: it loads no more and leaves its parent view. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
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
