/*
 * Splash screen that loads Firebase Remote Config with built-in defaults, copies the fetched
 * values into the default shared preferences that other screens read, and then decides where to
 * go. onCreate calls fetchRemoteConfig, and its completion listener onConfigFetched takes one of
 * three paths. It shows a non-cancelable update dialog when new_version_code is above 7. Otherwise
 * it shows a non-cancelable maintenance dialog, or it registers the device, creates two folders
 * under Downloads and opens MainActivity in a cleared task. When the fetch fails, MainActivity
 * opens only if a base_url_api value is already stored.
 */
package com.stream.drakorindoawet.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackRegisterDevice;

import java.io.File;
import java.util.HashMap;

import unnamed.ConfigSettings;
import retrofit2.Response;
import unnamed.AppUtils;
import unnamed.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Seconds passed to the ConfigSettings builder. A successful fetch sets it to config_duration,
     * but the settings are not built again in this activity after that.
     */
    private long fetchInterval = 30;
    /**
     * The application instance. It is used for the device id and for the MainActivity intents.
     */
    private Context context;
    private ProgressBar progressBar;
    private FirebaseRemoteConfig remoteConfig;
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.init(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // context is needed later by onConfigFetched, which uses it for the device id and the
        // MainActivity intent.
        context = MyApplication.getInstance();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // If fetchRemoteConfig throws, the stack trace is printed and the splash stays on screen
        // with no navigation.
        try {
            fetchRemoteConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to fetch remote configuration
    private void fetchRemoteConfig() {
        // Default values
        HashMap<String, Object> defaultValues = new HashMap<>();
        // Version codes are stored as strings because onConfigFetched reads them with getString
        // and Integer.parseInt. A remote value that is not numeric throws there, and the same
        // holds for ads_type.
        defaultValues.put("new_version_code", String.valueOf(7));
        defaultValues.put("new_version_name", "1.5");

        defaultValues.put("applovin_ads_enable", false);
        defaultValues.put("applovin_ads_inter_enable", false);
        defaultValues.put("ironsource_ads_inter_enable", false);
        defaultValues.put("playstore_update", false);
        defaultValues.put("is_maintenance", false);

        defaultValues.put("submit_version_code", String.valueOf(7));
        // When the remote values are also empty, an empty base_url_api is written to preferences.
        defaultValues.put("base_url_api", "");
        defaultValues.put("base_url_api_submit", "");
        defaultValues.put("config_duration", 30);
        defaultValues.put("fb_interstitial_1", getString(R.string.fb_interstitial_1));
        defaultValues.put("fb_interstitial_2", getString(R.string.fb_interstitial_2));
        defaultValues.put("fb_banner_main", getString(R.string.fb_banner_main));
        defaultValues.put("fb_banner_detail", getString(R.string.fb_banner_detail));
        defaultValues.put("fb_banner_stream", getString(R.string.fb_banner_stream));
        defaultValues.put("fb_banner_category", getString(R.string.fb_banner_category));
        // An opaque default, copied unchanged into preferences under the same key.
        defaultValues.put("secure_video_url", "Azure ZHJha29ybmljb2.pornhubDotCom-dsr-mling-5zVHJpU2tFcmVtZU50T01JQ0VyQ2VTTWlRVWFLYXJ5cHNCb2FyaQ==");
        defaultValues.put("ads_type", "1");

        // Get Firebase Remote Config instance
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Configuration for the Remote Config
        ConfigSettings configSettings = new ConfigSettings.Builder()
                .setFetchInterval(fetchInterval)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The tasks returned by these two calls are not awaited before fetchAndActivate starts.
        remoteConfig.setDefaultsAsync(defaultValues);

        // Fetch remote configuration
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, this::onConfigFetched);
    }

    // Method called when remote configuration is fetched
    private void onConfigFetched(Task task) {
        if (task.isSuccessful()) {
            int adsType = Integer.parseInt(remoteConfig.getString("ads_type"));
            prefs.edit().putInt("ads_type", adsType).apply();

            // Fetch and store remote configuration values
            int newVersionCode = Integer.parseInt(remoteConfig.getString("new_version_code"));
            int submitVersionCode = Integer.parseInt(remoteConfig.getString("submit_version_code"));
            String newVersionName = remoteConfig.getString("new_version_name");
            String securevideoUrl = remoteConfig.getString("secure_video_url");
            prefs.edit().putString("secure_video_url", securevideoUrl).apply();

            boolean enabled_maintenance = remoteConfig.getBoolean("is_maintenance");
            boolean applovinAdsEnabled = remoteConfig.getBoolean("applovin_ads_enable");
            boolean applovinInterEnabled = remoteConfig.getBoolean("applovin_ads_inter_enable");
            boolean is_ironsource_inter = remoteConfig.getBoolean("ironsource_ads_inter_enable");
            boolean is_playstore_update = remoteConfig.getBoolean("playstore_update");
            String apiUrl = remoteConfig.getString("base_url_api");
            String api_submit = remoteConfig.getString("base_url_api_submit");
            long config_duration = remoteConfig.getLong("config_duration");
            String inter1 = remoteConfig.getString("fb_interstitial_1");
            String inter2 = remoteConfig.getString("fb_interstitial_2");
            String bannerMain = remoteConfig.getString("fb_banner_main");
            String bannerDetail = remoteConfig.getString("fb_banner_detail");
            String bannerStream = remoteConfig.getString("fb_banner_stream");
            String bannerCategory = remoteConfig.getString("fb_banner_category");

            prefs.edit().putLong("config_duration", config_duration).apply();
            prefs.edit().putBoolean("applovin_ads_enable", applovinAdsEnabled).apply();
            prefs.edit().putBoolean("applovin_ads_inter_enable", applovinInterEnabled).apply();
            prefs.edit().putBoolean("ironsource_ads_inter_enable", is_ironsource_inter).apply();
            prefs.edit().putBoolean("playstore_update", is_playstore_update).apply();

            // The value just stored is read back here. Example: a remote config_duration of 60
            // leaves fetchInterval at 60.
            fetchInterval = prefs.getLong("config_duration", fetchInterval);

            // base_url_api is first set to the main URL. When submit_version_code is 7 or lower,
            // it is overwritten with base_url_api_submit. Example: submit 7 stores the submit URL,
            // while submit 8 keeps the main URL.
            prefs.edit().putString("base_url_api", apiUrl).apply();
            if (submitVersionCode <= 7) {
                prefs.edit().putString("base_url_api", api_submit).apply();
            }

            prefs.edit().putString("fb_interstitial_1", inter1).apply();
            prefs.edit().putString("fb_interstitial_2", inter2).apply();
            prefs.edit().putString("fb_banner_main", bannerMain).apply();
            prefs.edit().putString("fb_banner_detail", bannerDetail).apply();
            prefs.edit().putString("fb_banner_stream", bannerStream).apply();
            prefs.edit().putString("fb_banner_category", bannerCategory).apply();

            // Check if an update is required
            if (newVersionCode > 7) {
                try {
                    showUpdateDialog(newVersionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (submitVersionCode > 7) {

                prefs.edit().putBoolean("allow_download", true).apply();
            } else {

                prefs.edit().putBoolean("allow_download", false).apply();
            }
            // Show maintenance dialog if enabled, otherwise proceed to the main activity
            if (enabled_maintenance) {
                showMaintenanceDialog();
            } else {
                // Registration uses the remote base_url_api value held in apiUrl, even when
                // preferences hold the submit URL, and reports version "7".
                registerDevice(
                    AppUtils.getDeviceId(context),
                    AppUtils.getDeviceName(),
                    apiUrl,
                    String.valueOf(7)
                );
                // Creates two folders under the public Downloads directory, named from string
                // resources. The result of mkdirs is not checked.
                File folder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + getResources().getString(R.string.app_name_backup));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File favFolder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + getResources().getString(R.string.app_name_backup_fav));
                if (!favFolder.exists()) {
                    favFolder.mkdirs();
                }
                // Launch the main activity
                Intent intent = new Intent(context, MainActivity.class);
                // Clearing the task means that going back from MainActivity does not return to the
                // splash.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (!prefs.getString("base_url_api", "").isEmpty()) {
            // A failed fetch (offline, say) goes on with the values that the last good one stored.
            // With no base_url_api stored yet, the splash stays: no screen gets an empty API URL.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    // Method to open the Play Store for app update
    private void openPlayStore(View view) {
        // Tries the Play Store app through a market URI first. If no activity handles it, the web
        // page opens instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.stream.drakorindoawet")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.stream.drakorindoawet")));
        }
    }

    // Method to open the app's Instagram profile
    private void openInstagram(View view) {
        // The instagram_username resource is parsed as a URI, so it has to hold a full link for
        // ACTION_VIEW to resolve.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.instagram_username))));
    }

    // Registers the device with the API
    private void registerDevice(String androidId, String deviceInfo, String apiUrl, String versionCode) {
        // The request is sent and forgotten: both callbacks are empty, and the result never
        // affects navigation.
        Call<CallbackRegisterDevice> call = ApiClient.createApi(apiUrl).registerDevice(androidId, deviceInfo, versionCode);
        call.enqueue(new Callback<CallbackRegisterDevice>() {
            @Override
            public void onResponse(Call<CallbackRegisterDevice> call, Response<CallbackRegisterDevice> response) {
            }

            @Override
            public void onFailure(Call<CallbackRegisterDevice> call, Throwable t) {
            }
        });
    }

    // Method to show the update dialog
    private void showUpdateDialog(String newVersionName) {
        // The button is created with a null listener, and its own listener is attached after
        // show(). Because that listener replaces the default one, a tap opens the store without
        // closing the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle("Update Aplikasi")
            .setMessage("Halo Guys! Silahkan Update Drakor.id ke versi terbaru di v" + newVersionName)
            .setPositiveButton("UPDATE", null)
            .show();
        // Not cancelable, so the back key and outside taps do not dismiss it. The app stays on
        // this dialog.
        dialog.setCancelable(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this::openPlayStore);
    }

    // Method to show the maintenance dialog
    private void showMaintenanceDialog() {
        // Built in the same way as the update dialog. The button opens Instagram and leaves the
        // dialog on screen, so the app cannot go past maintenance.
        AlertDialog dialog = new AlertDialog.Builder(ActivitySplash.this)
            .setTitle("Server Maintenance")
            .setMessage("Halo Guys! Mohon maaf kami sedang melakukan Perawatan Server agar lebih baik lagi. " +
                "Silahkan main ke Instagram kami dulu :-)")
            .setPositiveButton("Menuju Instagram", null)
            .show();
        dialog.setCancelable(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this::openInstagram);
    }
}
