// Stand-in for OneSignal's notification click event: the click's result and the notification clicked.
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotificationClickResult getResult();

    INotification getNotification();
}
