// Stand-in for the OneSignal push SDK: no push service here, so only click listeners matter; the host delivers clicks with deliverClick.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {

    private static final Debug debug = new Debug();
    private static final User user = new User();
    private static final Notifications notifications = new Notifications();

    /**
     * This does nothing: there is no app registration or push setup, unlike the real
     * initWithContext.
     */
    public static void initWithContext(Context context, String appId) {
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
        public void setLogLevel(LogLevel level) {
        }
    }

    public static class User {
        private final PushSubscription pushSubscription = new PushSubscription();

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }

        public void addTag(String key, String value) {
        }
    }

    public static class PushSubscription {
        /**
         * This is a no-op here, whereas the real SDK opts the device into push.
         */
        public void optIn() {
        }
    }

    public static class Notifications {
        private final List<INotificationClickListener> clickListeners = new ArrayList<>();

        public synchronized void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }

        synchronized List<INotificationClickListener> listeners() {
            return new ArrayList<>(clickListeners);
        }
    }
}
