/*
 * Tests ActivitySplash, which reads remote config from the URL in the drakor.remoteconfig.url
 * system property. It stores the values in default SharedPreferences, reports the version to the
 * server and opens MainActivity. Each test changes server config or the property before building
 * the splash, and resetConfig puts back the defaults afterwards for the next test. Covered cases:
 * a normal start, a failed fetch with and without a stored base_url_api, the submit version
 * switch, and the update and maintenance dialogs that keep the splash open.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.stream.drakorindoawet.activities.ActivitySplash;
import com.stream.drakorindoawet.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends AppTestBase {
    @After
    public void resetConfig() {
        // These values are the defaults the first test expects: the new version is not above 7 so
        // no update dialog, no maintenance, and a submit version of 8, which keeps the normal API
        // URL and allows downloads.
        server.setConfig("new_version_code", "7");
        server.setConfig("is_maintenance", false);
        server.setConfig("submit_version_code", "8");
        // The failure tests point the property at no_config, so it is reset here for the tests
        // that follow.
        System.setProperty("drakor.remoteconfig.url", server.baseUrl() + "remote_config");
    }

    @Test
    public void splashStoresConfigAndOpensMainScreen() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        // base_url_api is stored without the trailing slash that server.baseUrl() ends with, hence
        // the appended "/".
        assertEquals(server.baseUrl(), prefs.getString("base_url_api", "") + "/");
        assertEquals("stub-secure-token", prefs.getString("secure_video_url", ""));
        assertEquals("stub_fb_banner_main", prefs.getString("fb_banner_main", ""));
        assertTrue(prefs.getBoolean("allow_download", false));
        // The version registration reaches the server asynchronously, after the splash may already
        // have finished, so the test waits for a registration with version_code "7".
        waitUntil(() -> server.registrations().stream().anyMatch(r -> "7".equals(r.get("version_code"))));
    }

    @Test
    public void failedFetchGoesOnToMainScreen() {
        // The regex removes one trailing "/", storing the URL in the same form a successful fetch
        // leaves behind.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("base_url_api", server.baseUrl().replaceAll("/$", "")).apply();
        // no_config makes the fetch fail; with a stored base_url_api the splash still goes on to
        // MainActivity.
        System.setProperty("drakor.remoteconfig.url", server.baseUrl() + "no_config");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFetchWithNoStoredApiUrlStaysOnSplash() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().remove("base_url_api").apply();
        System.setProperty("drakor.remoteconfig.url", server.baseUrl() + "no_config");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The test waits until no thread named "remote-config-fetch" is alive, meaning the failed
        // fetch is over, before checking that the splash stayed put and started nothing.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "remote-config-fetch".equals(t.getName())));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void submitVersionUpToSevenUsesSubmitUrlWithoutDownloads() {
        // Here the submit version is 7 instead of the default 8. The splash then stores
        // base_url_api_submit as base_url_api and sets allow_download to false. Under 8 the first
        // test saw the server URL and true.
        server.setConfig("submit_version_code", "7");
        server.setConfig("base_url_api_submit", "http://127.0.0.1:1");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitUntil(splash::isFinishing);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        assertEquals("http://127.0.0.1:1", prefs.getString("base_url_api", ""));
        assertFalse(prefs.getBoolean("allow_download", true));
    }

    @Test
    public void newerVersionShowsUpdateDialogOpeningTheStore() {
        // A new_version_code of 8, above the default 7, stops the splash on the update dialog.
        server.setConfig("new_version_code", "8");
        assertDialogButtonOpens("Update Aplikasi", "market://details?id=com.stream.drakorindoawet");
    }

    @Test
    public void maintenanceShowsDialogOpeningInstagram() {
        server.setConfig("is_maintenance", true);
        assertDialogButtonOpens("Server Maintenance", "https://www.instagram.com/");
    }

    /** The splash stops on a dialog titled title; its button opens uri and the dialog stays. */
    private static void assertDialogButtonOpens(String title, String uri) {
        // getNextStartedActivity returns the earliest intent not yet taken, so getting the VIEW
        // intent also shows that MainActivity was not started before the dialog.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(uri, open.getDataString());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }
}
