// Stand-in for OneSignal's received notification.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    String getTitle();

    String getBody();

    String getBigPicture();

    String getSmallIcon();

    String getLaunchURL();

    String getRawPayload();

    JSONObject getAdditionalData();
}
