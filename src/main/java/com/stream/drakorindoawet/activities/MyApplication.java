/*
 * Application subclass that keeps a static reference to itself and runs library startup hooks with
 * developer and debug modes on. It also sets up OneSignal push: verbose logging, initialization
 * with an app id, opt-in to the push subscription and a tag that carries the package name. A tap
 * on a notification that has a launch URL opens that URL in a new task.
 */
package com.stream.drakorindoawet.activities;

import android.app.Application;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationClickEvent;

import org.json.JSONObject;

import unnamed.LibraryInitializer;
import unnamed.AppUtils;
import unnamed.BaseContextSetup;
import unnamed.AppStartup;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    private static void setInstance(MyApplication instance) {
        MyApplication.instance = instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextSetup.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setInstance(this);

        LibraryInitializer.init(getApplicationContext());

        LibraryInitializer.setDeveloperMode(true);

        LibraryInitializer.setDebugMode(true);

        AppStartup.init(this);

        // Verbose Logging set to help debug issues, remove before releasing your app.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        OneSignal.getUser().getPushSubscription().optIn();

        // Tags the user under DrakorID_v2 with this app's package name.
        OneSignal.getUser().addTag("DrakorID_v2", AppUtils.getPackageName(this));

        // Notification opened handler
        OneSignal.getNotifications().addClickListener(event -> handleNotificationClick(event));
    }

    /**
     * When the notification has a launch URL, it is opened with ACTION_VIEW; without one, the tap
     * does nothing here.
     */
    private void handleNotificationClick(INotificationClickEvent event) {
        String actionId = event.getResult().getActionId();
        String url = event.getResult().getUrl();
        String body = event.getNotification().getBody();
        String title = event.getNotification().getTitle();
        String bigPicture = event.getNotification().getBigPicture();
        String smallIcon = event.getNotification().getSmallIcon();
        String launchUrl = event.getNotification().getLaunchURL();
        String rawPayload = event.getNotification().getRawPayload();
        JSONObject additionalData = event.getNotification().getAdditionalData();

        if (launchUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the intent starts from the Application context rather
            // than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(launchUrl));
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // URI. The exception is caught, so the tap is dropped.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
