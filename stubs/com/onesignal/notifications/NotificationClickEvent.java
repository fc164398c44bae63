// Stand-in for OneSignal's click event object: a click on the body of a plain notification, built by the host and passed to OneSignal.deliverClick.
package com.onesignal.notifications;

import org.json.JSONObject;

public class NotificationClickEvent implements INotificationClickEvent, INotificationClickResult, INotification {

    private final String title, body, launchUrl;

    public NotificationClickEvent(String title, String body, String launchUrl) {
        this.title = title;
        this.body = body;
        this.launchUrl = launchUrl;
    }

    @Override public INotificationClickResult getResult() { return this; }
    @Override public INotification getNotification() { return this; }
    @Override public String getActionId() { return null; }
    @Override public String getUrl() { return null; }
    @Override public String getTitle() { return title; }
    @Override public String getBody() { return body; }
    @Override public String getBigPicture() { return null; }
    @Override public String getSmallIcon() { return null; }
    @Override public String getLaunchURL() { return launchUrl; }
    @Override public String getRawPayload() { return null; }
    @Override public JSONObject getAdditionalData() { return null; }
}
