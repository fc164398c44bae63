// Stand-in for the OneSignal push SDK: keeps init, log level, opt-in, tags and click listeners in memory; the host delivers clicks with deliverClick.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneSignal {

    private static final Debug debug = new Debug();
    private static final User user = new User();
    private static final Notifications notifications = new Notifications();
    private static Context context;
    private static String appId;

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
        OneSignal.appId = appId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static Debug getDebug() {
        return debug;
    }

    public static User getUser() {
        return user;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    /** Hands a notification click to every registered click listener, on the calling thread. */
    public static void deliverClick(INotificationClickEvent event) {
        for (INotificationClickListener l : notifications.listeners()) {
            l.onClick(event);
        }
    }

    public static class Debug {
        private LogLevel logLevel = LogLevel.WARN;

        public void setLogLevel(LogLevel level) {
            logLevel = level;
        }

        public LogLevel getLogLevel() {
            return logLevel;
        }
    }

    public static class User {
        private final PushSubscription pushSubscription = new PushSubscription();
        private final Map<String, String> tags = new HashMap<>();

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }

        public synchronized void addTag(String key, String value) {
            tags.put(key, value);
        }

        public synchronized Map<String, String> getTags() {
            return new HashMap<>(tags);
        }
    }

    public static class PushSubscription {
        private boolean optedIn;

        public void optIn() {
            optedIn = true;
        }

        public void optOut() {
            optedIn = false;
        }

        public boolean getOptedIn() {
            return optedIn;
        }
    }

    public static class Notifications {
        private final List<INotificationClickListener> clickListeners = new ArrayList<>();

        public synchronized void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }

        public synchronized void removeClickListener(INotificationClickListener listener) {
            clickListeners.remove(listener);
        }

        synchronized List<INotificationClickListener> listeners() {
            return new ArrayList<>(clickListeners);
        }
    }
}
