/*
 * Runs ActivityDetailCategory on Robolectric against the stub API server that AppTestBase starts
 * and selects before each test. The tests cover paging the episode grid and opening one episode,
 * turning the bookmark on and off through DatabaseHandlerFavorite, and the empty and failed views.
 * open starts the screen for a category id. names reads the episode titles shown in the grid, so
 * each test can wait with settle until the expected count appears.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.activities.ActivityDetailNew;
import com.stream.drakorindoawet.databases.DatabaseHandlerFavorite;
import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubApiServer;

public class CategoryDetailTest extends AppTestBase {
    @Test
    public void gridPagesEpisodesAndOpensOne() {
        // A page size of 2 means five episodes only show after more than one load-more round.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("listPref", "2").apply();
        ActivityDetailCategory a = open(1);
        View grid = a.findViewById(R.id.recyclerView);
        settle(() -> {
            // The scroll sits inside the polled condition, so it runs again after each page
            // arrives and brings the last cell back into view.
            grid.scrollBy(0, 10000);
            return names(a).size() == 5;
        });
        assertEquals(Arrays.asList("Episode 1", "Episode 2", "Episode 3", "Episode 4", "Episode 5"), names(a));
        assertEquals("Moonlit Harbor", text(a, R.id.category_name));
        assertEquals("Ongoing", text(a, R.id.ongoing_status));

        // Cell 1 is the second episode, so the started intent must carry its id and a stream URL
        // built on the stub server's base.
        views(grid, R.id.lyt_parent).get(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityDetailNew.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("key.CHANNEL_ID"));
        assertEquals(server.baseUrl() + "stream/102/video.mp4", next.getStringExtra("key.CHANNEL_URL"));
    }

    @Test
    public void bookmarkOnAndOff() {
        ActivityDetailCategory a = open(6);
        settle(() -> names(a).size() == 3);
        DatabaseHandlerFavorite db = new DatabaseHandlerFavorite(a);
        // An unbookmarked category shows the outline icon, ic_bookmark_borde.
        assertEquals(R.drawable.ic_bookmark_borde, icon(a));

        a.findViewById(R.id.img_fav).performClick();
        // The bookmark is stored as one row for category 6, holding channel 601.
        List<Channel> rows = db.getCatFavRow("6");
        assertEquals(1, rows.size());
        assertEquals("601", rows.get(0).channel_id);
        assertEquals(R.drawable.ic_bookmark, icon(a));
        Dialog added = ShadowDialog.getLatestDialog();
        assertTrue(added.isShowing());
        added.findViewById(R.id.bt_close).performClick();

        // a bookmarked category shows the filled icon when opened again
        ActivityDetailCategory again = open(6);
        settle(() -> names(again).size() == 3);
        assertEquals(R.drawable.ic_bookmark, icon(again));
        again.findViewById(R.id.img_fav).performClick();
        assertEquals(0, db.getCatFavRow("6").size());
        assertEquals(R.drawable.ic_bookmark_borde, icon(again));
        // Removing the bookmark opens a new dialog, separate from the one shown on adding.
        assertTrue(ShadowDialog.getLatestDialog() != added && ShadowDialog.getLatestDialog().isShowing());

        // two bookmarked episodes of one category, with other images, are one category of two
        for (String id : new String[] {"601", "602"}) {
            // These rows go straight into the database without passing through the screen.
            Channel c = new Channel();
            c.channel_id = id;
            c.category_id = "6";
            c.img_url = id + ".png";
            db.AddtoFavorite(c);
        }
        List<Category> favorites = db.getAllCategoryData();
        assertEquals(1, favorites.size());
        assertEquals(2, favorites.get(0).count_anime);
    }

    @Test
    public void emptyCategoryAndFailedLoadShowTheirViews() throws Exception {
        // Reflection reaches the stub server's private data. The change lasts for the rest of this
        // class, because the server starts once per class.
        Field data = StubApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonArray("categories").get(4).getAsJsonObject().add("episodes", new JsonArray());
        ActivityDetailCategory empty = open(5);
        settle(() -> empty.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE);

        // Nothing is expected to listen on port 1, so the request fails. The @Before method sets
        // the real address back before the next test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("base_url_api", "http://127.0.0.1:1/").apply();
        ActivityDetailCategory a = open(1);
        settle(() -> a.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.failed_text), text(a, R.id.failed_message));
    }

    /** Starts the screen as HomeCategoryFragment does, with a Category that carries little but its id. */
    private static ActivityDetailCategory open(int cid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailCategory.class)
                .putExtra("key.EXTRA_OBJC", new Category(cid));
        return Robolectric.buildActivity(ActivityDetailCategory.class, i).setup().get();
    }

    private static int icon(ActivityDetailCategory a) {
        // Reads the resource id of the first relative compound drawable on the bookmark view,
        // through its Robolectric shadow.
        return shadowOf(((TextView) a.findViewById(R.id.img_fav)).getCompoundDrawablesRelative()[0]).getCreatedFromResId();
    }

    private static String text(ActivityDetailCategory a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> names(ActivityDetailCategory a) {
        // Only channel_name views inside the grid count, so the category title elsewhere on the
        // screen is left out.
        return texts(a.findViewById(R.id.recyclerView), R.id.channel_name);
    }


}
