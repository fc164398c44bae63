// Stand-in for OneSignal's click result: which action button (null for the body) and its URL.
package com.onesignal.notifications;

public interface INotificationClickResult {
    String getActionId();

    String getUrl();
}
