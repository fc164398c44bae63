/*
 * Tests the home screen MainActivity end to end: category paging on scroll, the failure and empty
 * states, drawer navigation, back handling, the changelog dialog and notification clicks. Every
 * test builds a fresh activity into main through start, and the helpers below always read that
 * newest instance. Preferences are written to the default SharedPreferences before start, so they
 * are in place while the activity is being built. The drawer is opened with synthetic touch events
 * rather than a direct call, and screens are recognised by shown text or by the next started
 * intent. Only started peeks at that intent; the tests pop it themselves.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.onesignal.notifications.NotificationClickEvent;
import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.activities.MainActivity;
import com.stream.drakorindoawet.activities.SettingActivity;
import com.stream.drakorindoawet.models.Category;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubApiServer;

public class MainScreenTest extends AppTestBase {
    /**
     * Replaced on every start, so views captured from an earlier instance go stale once start runs
     * again.
     */
    private MainActivity main;

    @Test
    public void mainListLoadsPagesOnScrollAndOpensCategory() {
        // With listPref set to 4, the first page holds four categories and the scroll brings in
        // four more, eight in total.
        prefs().edit().putString("listPref", "4").putInt("ads_type", 3).apply();
        start();
        settle(() -> names().size() == 4);
        assertEquals(Arrays.asList("Moonlit Harbor", "Seoul Night Courier", "The Quiet Bakery", "Palace of Falling Snow"), names());
        main.findViewById(R.id.recyclerViewHome).scrollBy(0, 10000); // the user scrolls to the end
        // settle waits for the page the scroll asked for; the eighth name is the last one on page
        // two.
        settle(() -> names().size() == 8);
        assertEquals("Spring Letters", names().get(7));

        // Tapping the second cell sends its Category as a serializable extra whose id, name and
        // image URL match the stub's entry for cid 2.
        views(main.findViewById(R.id.recyclerViewHome), R.id.lyt_parent).get(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailCategory.class.getName(), open.getComponent().getClassName());
        Category sent = (Category) open.getSerializableExtra("key.EXTRA_OBJC");
        assertEquals(2, sent.cid);
        assertEquals("Seoul Night Courier", sent.category_name);
        assertEquals(server.baseUrl() + "images/night_courier.png", sent.img_url);
        // no banner is filled here, and none is left behind
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerContainer)).getChildCount());
    }

    @Test
    public void failedLoadRetriesAndEmptyCatalogueShowsNoItems() throws Exception {
        StubApiServer late = StubApiServer.start(0); // its port stays closed until the retry
        // Stopping it at once leaves a known closed port; pointing base_url_api at it before start
        // makes the first load fail.
        late.stop();
        prefs().edit().putString("base_url_api", late.baseUrl()).apply();
        start();
        View failed = main.findViewById(R.id.lyt_failed_home);
        // The failure layout becoming shown is the sign that the load has given up.
        settle(failed::isShown);
        assertEquals(main.getString(R.string.failed_text), text(R.id.failed_message));
        // A new server on the same port lets the unchanged base URL answer once retry is tapped.
        late = StubApiServer.start(late.port());
        try {
            main.findViewById(R.id.failed_retry).performClick();
            settle(() -> names().size() == 10);
            assertFalse(failed.isShown());

            Field data = StubApiServer.class.getDeclaredField("data");
            data.setAccessible(true);
            ((JsonObject) data.get(late)).add("categories", new JsonArray());
            // This second start replaces main; failed still points at the first activity's view.
            start();
            settle(() -> main.findViewById(R.id.lyt_no_item_home).isShown());
            assertEquals(main.getString(R.string.no_post_found), text(R.id.no_item_message));
            // An empty catalogue shows its own no-item layout and message and hides the list,
            // separately from the failure layout.
            assertFalse(main.findViewById(R.id.recyclerViewHome).isShown());
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            late.stop();
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensThenBackReturnsAndAsksToExit() {
        // The changelog is marked seen so that its first-start dialog does not cover the drawer.
        prefs().edit().putBoolean("save_changelog", true).apply();
        start();
        View container = main.findViewById(R.id.fragment_container);
        String[][] items = { // drawer row, then a text the opened screen shows or the activity/link started
                {s(R.string.drawer_category), "Moonlit Harbor"},
                {s(R.string.drawer_genre), "Romance (4)"},
                {s(R.string.drawer_favorite), "Belum ada drama yang di-bookmark"},
                {s(R.string.drawer_history), s(R.string.no_history)},
                {s(R.string.drawer_about), "Kebijakan Privasi"},
                {s(R.string.drawer_faq), s(R.string.drawer_faq)},
                {s(R.string.drawer_instagram), s(R.string.instagram_username)},
                {s(R.string.drawer_setting), SettingActivity.class.getName()}};
        for (String[] item : items) {
            clickDrawer(item[0]);
            // By operator precedence this reads "started matches, or both texts are shown": a row
            // passes either when its expected class or link is about to start, or when the row's
            // title and the expected text both appear in the container.
            settle(() -> item[1].equals(started()) || find(container, item[0]) != null && find(container, item[1]) != null);
            // The started intent, if any, is popped so that the next row's check starts clean.
            shadowOf(main).getNextStartedActivity();
        }
        // leaving the settings starts the home screen in a fresh task
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.finish();
        // Finishing the settings screen is itself what starts the home screen, and NEW_TASK has to
        // be among that intent's flags.
        assertTrue((shadowOf(settings).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebView faq = (WebView) views(container, R.id.webview_schedule).get(0);
        // The FAQ screen's WebView is still in the container and last loaded faq_black.php from
        // the stub server.
        assertEquals(server.baseUrl() + "faq_black.php", shadowOf(faq).getLastLoadedUrl());

        main.onBackPressed();
        // Back from a drawer screen returns to the recent list, with ten names and drawer_recent
        // checked, rather than leaving the app.
        settle(() -> names().size() == 10);
        assertNull(find(container, s(R.string.drawer_faq)));
        assertTrue(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.drawer_recent).isChecked());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        swipeFromStart(drawer);
        // With the drawer open, back only closes the drawer, and no exit dialog appears.
        main.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yakin mau keluar Aplikasi?", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a back press on the home list with the drawer closed asks before exiting;
        // confirming finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void changelogFromServerOnFirstStartAndFromDrawer() {
        start();
        // No preference is set here, so this is a first start and the changelog dialog appears on
        // its own.
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(changelog(first).contains("<li>Daftar drama baru</li>"));
        first.findViewById(R.id.bt_close).performClick();
        assertFalse(first.isShowing());
        // Closing the dialog hides it and stores save_changelog as true.
        assertTrue(prefs().getBoolean("save_changelog", false));

        clickDrawer(s(R.string.drawer_update));
        // Waiting for a dialog other than first keeps the closed dialog from matching.
        settle(() -> ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(changelog(ShadowDialog.getLatestDialog()).contains("<li>Daftar drama baru</li>"));
    }

    @Test
    public void notificationClickOpensItsLaunchUrl() {
        String url = server.baseUrl() + "embed/101";
        OneSignal.deliverClick(new NotificationClickEvent("Episode baru", "Moonlit Harbor 1", url));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        // The click is recorded on the application rather than on an activity, and it opens the
        // launch URL with ACTION_VIEW and NEW_TASK set.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        OneSignal.deliverClick(new NotificationClickEvent("Info", "no link", null));
        // A click with no launch URL starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds, creates, starts and resumes a new MainActivity, then stores it in main.
     */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Opens the drawer by a swipe from the start edge and taps the row titled title; the drawer closes. */
    private void clickDrawer(String title) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        swipeFromStart(drawer);
        find(main.findViewById(R.id.navigation_view), title).performClick();
        // Tapping a row also has to close the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** A finger down at x=2, y=200, moved right in 20 px steps to x=200, then lifted: the drawer opens. */
    private static void swipeFromStart(DrawerLayout drawer) {
        drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 200, 0));
        // The moves land at x = 22, 42, …, 182, nine in all, because 202 is past 200; the UP event
        // then ends the drag at 200.
        for (int x = 22; x <= 200; x += 20) drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 200, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    /** The class of the next started activity, or the link it views; null if none. */
    private String started() {
        Intent i = shadowOf(main).peekNextStartedActivity();
        // Peeking leaves the intent queued for the caller to pop; when a component is set, its
        // class name is returned in preference to the data URI.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    private List<String> names() {
        View list = main.findViewById(R.id.recyclerViewHome);
        // Before the home list exists this returns an empty list instead of failing, so settle
        // simply keeps waiting.
        return list == null ? new ArrayList<>() : texts(list, R.id.category_name);
    }

    private static String changelog(Dialog d) {
        WebView text = d.findViewById(R.id.update_changelog_text);
        // The dialog's WebView was given its HTML as Base64 data, which is decoded here back into
        // text.
        return new String(Base64.decode(shadowOf(text).getLastLoadData().data, Base64.DEFAULT));
    }

    /** A shown TextView under root whose text contains s, or null. */
    private static TextView find(View root, String s) {
        for (View v : views(root, 0)) {
            // Only shown views count, so text from a hidden screen still attached under root does
            // not match.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        }
        return null;
    }


}
