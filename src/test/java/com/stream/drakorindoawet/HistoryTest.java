/*
 * Exercises the watch history that DatabaseHandlerHistory stores and that the main screen's
 * History drawer entry shows. Before each test, seed marks the changelog as already seen and
 * stores three watched episodes: two in category 1 and one in category 2. openHistory builds
 * MainActivity, selects the drawer item and waits for the delete button. row and rows then walk
 * the list's first child to find a row by its name. The tests cover listing, deleting one category
 * or all of them, backup and restore, and opening a category's episodes with their saved
 * positions.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import com.google.android.material.navigation.NavigationView;
import com.stream.drakorindoawet.activities.ActivityDetailCategoryHist;
import com.stream.drakorindoawet.activities.ActivityDetailNew;
import com.stream.drakorindoawet.activities.MainActivity;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Channel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HistoryTest extends AppTestBase {
    /**
     * Opened on the same database the screens read; it is used both to seed rows and to check what
     * deletion and restore leave behind.
     */
    private DatabaseHandlerHistory db;
    /**
     * Only set by openHistory, so each test has to open History before it uses main.
     */
    private MainActivity main;

    @Before
    public void seed() {
        // Marking the changelog as seen keeps its first-start dialog out of the way, so confirm
        // acts on the dialogs these tests open.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("save_changelog", true).apply();
        db = new DatabaseHandlerHistory(RuntimeEnvironment.getApplication());
        // Positions are in milliseconds: 65000 gives a resume point, and 0 means none.
        watched("101", "Episode 1", "1", "Moonlit Harbor", "65000");
        watched("102", "Episode 2", "1", "Moonlit Harbor", "0");
        watched("201", "Episode 1", "2", "Seoul Night Courier", "1000");
    }

    private void watched(String id, String name, String cid, String category, String position) {
        Channel c = new Channel();
        c.channel_id = id;
        c.channel_name = name;
        c.category_id = cid;
        c.category_name = category;
        c.last_position = position;
        db.AddtoHistory(c);
    }

    /** Opens History from the drawer of the main screen and returns its list. */
    private RecyclerView openHistory() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.navigation_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.drawer_history));
        // The delete button only exists once the History screen is in place, so waiting for it
        // makes sure recyclerView below belongs to that screen.
        waitUntil(() -> main.findViewById(R.id.fab_deleteHist) != null);
        return main.findViewById(R.id.recyclerView);
    }

    /**
     * The rows sit inside the list's first child rather than directly in the list, so counts are
     * taken from that child.
     */
    private static ViewGroup rows(RecyclerView list) {
        return (ViewGroup) list.getChildAt(0);
    }

    /**
     * Checks each wrapper's first child and returns the first whose category_name text equals name
     * exactly; with no match it fails with AssertionError rather than returning null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            View v = ((ViewGroup) rows(list).getChildAt(i)).getChildAt(0);
            if (name.equals(((TextView) v.findViewById(R.id.category_name)).getText().toString())) return v;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Presses the positive button of the newest alert dialog and idles the main looper, so the
     * deletion queued by the click has run before the next assertion.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsWatchedCategoriesRemovesOneAndClearsAll() {
        // Category 2's updated stamp is rewritten to noon yesterday in the Asia/Jakarta zone and
        // formatted in that zone; if the test runs at 15:00 Jakarta time, the age is 27 h, which
        // is 97200 s.
        Calendar saved = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"));
        saved.add(Calendar.DATE, -1);
        saved.set(Calendar.HOUR_OF_DAY, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(saved.getTimeZone());
        db.getWritableDatabase().execSQL("UPDATE tbl_channel_history SET updated = ? WHERE channel_id = ?",
                new Object[]{format.format(saved.getTime()), "201"});
        RecyclerView list = openHistory();
        // Three episodes collapse into two rows because rows are grouped by category.
        assertEquals(2, rows(list).getChildCount());
        String[] age = ((TextView) row(list, "Seoul Night Courier").findViewById(R.id.last_position_watch)).getText().toString().split(":");
        // The age label reads hours:minutes:seconds, so 27:00:00 gives 27*3600 = 97200 s; the 60 s
        // delta allows for the clock moving during the test.
        long shown = Long.parseLong(age[0]) * 3600 + Long.parseLong(age[1]) * 60 + Long.parseLong(age[2]);
        assertEquals((System.currentTimeMillis() - saved.getTimeInMillis()) / 1000, shown, 60);
        // Category 1 holds two watched episodes, so its count reads 2 VIDEO.
        assertEquals("2 VIDEO", ((TextView) row(list, "Moonlit Harbor").findViewById(R.id.count_drakor)).getText().toString());
        // The overflow button asks first, and the row only goes once confirm presses yes.
        row(list, "Seoul Night Courier").findViewById(R.id.ripple_overflow).performClick();
        confirm();
        assertEquals(1, rows(list).getChildCount());
        // The removal reaches the database too: no history is left for category id 2.
        assertTrue(db.getCatHistRow("2").isEmpty());
        // The floating delete clears every category after its own confirmation, and the
        // empty-state layout then shows.
        main.findViewById(R.id.fab_deleteHist).performClick();
        confirm();
        assertEquals(0, rows(list).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_favorite).getVisibility());
        assertTrue(db.getAllCategoryData().isEmpty());
    }

    @Test
    public void backupThenRestoreBringsHistoryBack() {
        openHistory();
        main.findViewById(R.id.btn_restore_hist).performClick();
        // Restoring before any backup has been made fails with a retry toast.
        assertEquals("Unable to import database. Retry", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn_backup_hist).performClick();
        assertEquals("Backup Completed!", ShadowToast.getTextOfLatestToast());
        // Wiping between backup and restore proves that the rows which come back are read from the
        // backup.
        db.removeAllHist();
        main.findViewById(R.id.btn_restore_hist).performClick();
        assertEquals("Restore Completed!", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After a restore, MainActivity is started again with FLAG_ACTIVITY_CLEAR_TASK set, so the
        // old task's screens are cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Each seeded id should give one row, so a sum of 3 means every episode came back.
        assertEquals(3, db.getHistRow("101").size() + db.getHistRow("102").size() + db.getHistRow("201").size());
    }

    @Test
    public void historyDetailListsEpisodesWithPositionAndOpensOne() {
        // A tap on a category row opens the category history screen, which is built here from the
        // intent that tap started.
        row(openHistory(), "Moonlit Harbor").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailCategoryHist.class.getName(), detail.getComponent().getClassName());
        ActivityDetailCategoryHist hist = Robolectric.buildActivity(ActivityDetailCategoryHist.class, detail).setup().get();
        RecyclerView list = hist.findViewById(R.id.recyclerView);
        // Both category-1 episodes are listed; in this list category_name holds the episode title,
        // which row matches on.
        assertEquals(2, rows(list).getChildCount());
        View episode = row(list, "Episode 1");
        // The 65000 ms position again shows as 01:05.
        assertEquals("01:05", ((TextView) episode.findViewById(R.id.last_position_watch)).getText().toString());
        episode.performClick();
        Intent open = shadowOf(hist).getNextStartedActivity();
        assertEquals(ActivityDetailNew.class.getName(), open.getComponent().getClassName());
        // Opening an episode passes its channel id as a string extra to the detail screen.
        assertEquals("101", open.getStringExtra("key.CHANNEL_ID"));
    }
}
