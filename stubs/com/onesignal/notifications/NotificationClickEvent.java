// Stand-in for OneSignal's click event object: built by the host (tests, launcher) and passed to OneSignal.deliverClick.
package com.onesignal.notifications;

import org.json.JSONObject;

public class NotificationClickEvent implements INotificationClickEvent, INotificationClickResult, INotification {

    private final String actionId, url, title, body, bigPicture, smallIcon, launchUrl, rawPayload;
    private final JSONObject additionalData;

    public NotificationClickEvent(String actionId, String url, String title, String body, String bigPicture,
                                  String smallIcon, String launchUrl, String rawPayload, JSONObject additionalData) {
        this.actionId = actionId;
        this.url = url;
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
        this.smallIcon = smallIcon;
        this.launchUrl = launchUrl;
        this.rawPayload = rawPayload;
        this.additionalData = additionalData;
    }

    /** A click on the body of a notification that opens launchUrl. */
    public NotificationClickEvent(String title, String body, String launchUrl) {
        this(null, null, title, body, null, null, launchUrl, null, null);
    }

    @Override public INotificationClickResult getResult() { return this; }
    @Override public INotification getNotification() { return this; }
    @Override public String getActionId() { return actionId; }
    @Override public String getUrl() { return url; }
    @Override public String getTitle() { return title; }
    @Override public String getBody() { return body; }
    @Override public String getBigPicture() { return bigPicture; }
    @Override public String getSmallIcon() { return smallIcon; }
    @Override public String getLaunchURL() { return launchUrl; }
    @Override public String getRawPayload() { return rawPayload; }
    @Override public JSONObject getAdditionalData() { return additionalData; }
}
