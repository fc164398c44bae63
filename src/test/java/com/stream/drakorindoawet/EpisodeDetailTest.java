/*
 * Drives the episode detail screen under Robolectric, reaching it the way a user does. open builds
 * the category grid activity for a category id, waits for enough cells, taps one and builds
 * ActivityDetailNew from the intent that tap started. Each test then waits through settle for a
 * sign that the screen has loaded before it taps play, neighbour, download, Drive and share
 * controls. The checks read the intents the activity shadow recorded and the requests queued with
 * the shadowed DownloadManager. URLs are compared against server.baseUrl(), so expectations follow
 * the stub server's catalogue, where cell index 4 of category 1 is episode 105.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.activities.ActivityDetailNew;
import com.stream.drakorindoawet.activities.ActivityStreamPlayer;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.stream.Collectors;

public class EpisodeDetailTest extends AppTestBase {
    @Test
    public void detailShownPlayAndNeighbours() {
        ActivityDetailNew a = open(1, 4);
        // Index 4 is the fifth cell of category 1, shown as Episode 5; the previous-post header
        // turning visible marks the end of the neighbour lookup, so the text checks below only run
        // after the screen is filled.
        settle(() -> a.findViewById(R.id.previous_post_header).getVisibility() == View.VISIBLE);
        assertEquals("Episode 5", text(a, R.id.channel_name));
        assertEquals("Moonlit Harbor - Drama 2023", text(a, R.id.channel_category));
        assertEquals(a.getString(R.string.support_native_player_hd), text(a, R.id.select_server_text));
        assertEquals("Episode 4", text(a, R.id.previous_post));
        // This cell has a previous episode but no next one, so only the previous header is shown.
        assertEquals(View.GONE, a.findViewById(R.id.next_post_header).getVisibility());

        a.findViewById(R.id.channel_image_play).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks in this test see
        // only activities started after this point.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityStreamPlayer.class.getName(), play.getComponent().getClassName());
        // Both links carry episode id 105 in their path; the HD extra differs only by the _hd file
        // name.
        assertEquals(server.baseUrl() + "stream/105/video.mp4", play.getStringExtra("url"));
        assertEquals(server.baseUrl() + "stream/105/video_hd.mp4", play.getStringExtra("str_url_hd"));

        a.findViewById(R.id.previous_post).performClick();
        // A neighbour tap starts a fresh detail screen for channel 104 and finishes this one, so
        // going back does not return to the old episode.
        assertEquals("104", shadowOf(a).getNextStartedActivity().getStringExtra("key.CHANNEL_ID"));
        assertTrue(a.isFinishing());

        // Index 0 of category 2 is the mirror case: only the next header shows, and next leads to
        // channel 202.
        ActivityDetailNew first = open(2, 0);
        settle(() -> first.findViewById(R.id.next_post_header).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.findViewById(R.id.previous_post_header).getVisibility());
        first.findViewById(R.id.next_post).performClick();
        assertEquals("202", shadowOf(first).getNextStartedActivity().getStringExtra("key.CHANNEL_ID"));
    }

    @Test
    public void downloadsSdAndHdAreEnqueued() {
        ActivityDetailNew a = open(1, 4);
        // Waiting until the download button is enabled makes sure the episode's links are loaded
        // before download taps it.
        settle(() -> a.findViewById(R.id.btn_download).isEnabled());
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(DownloadManager.class));
        // The positive button queues the HD file and the negative the SD one, which is why request
        // 0 is the HD URL and request 1 the plain one.
        download(a, DialogInterface.BUTTON_POSITIVE);
        download(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, dm.getRequestCount());
        // The folder is named after the category and the file after the episode, with its space
        // turned into an underscore: "Episode 5" becomes Episode_5.mp4, or Episode_5_HD.mp4 for
        // HD.
        String dir = "/DrakorID_Download/Moonlit Harbor/Episode_5";
        assertEquals(server.baseUrl() + "stream/105/video_hd.mp4", shadowOf(dm.getRequest(0)).getUri().toString());
        assertTrue(shadowOf(dm.getRequest(0)).getDestination().getPath().endsWith(dir + "_HD.mp4"));
        assertEquals(server.baseUrl() + "stream/105/video.mp4", shadowOf(dm.getRequest(1)).getUri().toString());
        assertTrue(shadowOf(dm.getRequest(1)).getDestination().getPath().endsWith(dir + ".mp4"));
        // a token host named only in the URL's query gets no token
        ReflectionHelpers.setField(a, "streamUrl", server.baseUrl() + "stream/105/video.mp4?mirror=cdn.whatbox.ca");
        download(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("User-Agent"), shadowOf(dm.getRequest(2)).getRequestHeaders().stream().map(h -> h.first).collect(Collectors.toList()));

        // an HLS episode offers no download
        ActivityDetailNew hls = open(1, 0);
        // Here the download row stays hidden, so the play button becoming enabled is used as the
        // sign that loading has finished.
        settle(() -> hls.findViewById(R.id.channel_image_play).isEnabled());
        assertEquals(View.GONE, hls.findViewById(R.id.download_id).getVisibility());

        // with downloads off an MP4 episode offers none either
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("allow_download", false).apply();
        // The preference is applied before this third screen is built, so it is already in place
        // when that screen loads the same MP4 episode.
        ActivityDetailNew off = open(1, 4);
        settle(() -> off.findViewById(R.id.btn_download).isEnabled());
        assertEquals(View.GONE, off.findViewById(R.id.download_id).getVisibility());
    }

    @Test
    public void driveLinkShareAndContinueWatching() {
        Channel seen = new Channel();
        seen.channel_id = "105";
        seen.last_position = "65000";
        // A history row for channel 105 with a position of 65000 ms exists before the screen
        // opens.
        new DatabaseHandlerHistory(RuntimeEnvironment.getApplication()).AddtoHistory(seen);
        ActivityDetailNew a = open(1, 4);
        settle(() -> a.findViewById(R.id.btn_download_gdrive).getVisibility() == View.VISIBLE);
        // 65000 ms is 65 s, which is 1 minute 5 seconds, shown as 01:05 after the fixed prefix.
        assertEquals("Lanjutkan Nonton 01:05", text(a, R.id.last_position));

        a.findViewById(R.id.btn_download_gdrive).performClick();
        Intent drive = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, drive.getAction());
        // The Drive button hands the SD URL to another app through ACTION_VIEW rather than queuing
        // a download.
        assertEquals(server.baseUrl() + "stream/105/video.mp4", drive.getDataString());

        shadowOf(a).clickMenuItem(R.id.share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the episode title in quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nonton \"Episode 5\""));

        // with no app for the Drive link the screen stays and says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.btn_download_gdrive).performClick();
        assertEquals("Tidak ada aplikasi untuk membuka link ini", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps download, presses the chosen button on the newest dialog, then idles the main looper so
     * work queued by that click has run before the caller counts requests.
     */
    private static void download(ActivityDetailNew a, int button) {
        a.findViewById(R.id.btn_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens an episode as the app does: by a tap on its cell in the category's grid. */
    private static ActivityDetailNew open(int cid, int index) {
        // The category is passed as the serializable extra key.EXTRA_OBJC, built here from its id
        // alone.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailCategory.class)
                .putExtra("key.EXTRA_OBJC", new Category(cid));
        ActivityDetailCategory c = Robolectric.buildActivity(ActivityDetailCategory.class, i).setup().get();
        // settle holds until the grid has more than index cells, so get(index) below is in range.
        settle(() -> views(c.findViewById(R.id.recyclerView), R.id.lyt_parent).size() > index);
        views(c.findViewById(R.id.recyclerView), R.id.lyt_parent).get(index).performClick();
        // The detail is built from the very intent the grid tap started, so it gets exactly the
        // extras the grid puts in.
        return Robolectric.buildActivity(ActivityDetailNew.class, shadowOf(c).getNextStartedActivity()).setup().get();
    }


    /**
     * Reads a TextView's text; an id that resolves to a view of another type fails the cast.
     */
    private static String text(ActivityDetailNew a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

}
