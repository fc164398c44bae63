/*
 * Drives ActivityStreamPlayer under Robolectric against the test server. Each test builds the
 * launch intent in start, waits for the progress overlay to hide, clicks player controls and
 * presses Back. Saved state is checked through the history row for channel "101" in
 * DatabaseHandlerHistory. The tests cover switching between stream variants, the speed button,
 * resuming or restarting the saved position, mute reaching the player, orientation buttons, Back
 * in landscape and the 404 error dialog with its two buttons.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.stream.drakorindoawet.activities.ActivityStreamPlayer;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Channel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PlayerCore;

public class PlayerTest extends AppTestBase {
    /** Starts the player with the extras ActivityDetailNew passes, for episode 101 (HLS, HD). */
    private ActivityStreamPlayer start(String file) {
        // Both url and str_url point at the given file in episode 101's stream folder, while
        // str_url_hd always points at x720.m3u8 in that folder whatever file is passed.
        String s = server.baseUrl() + "stream/101/";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityStreamPlayer.class)
                .putExtra("url", s + file).putExtra("channel_id", "101").putExtra("str_category", "Moonlit Harbor")
                .putExtra("str_category_id", "1").putExtra("str_category_type", "Drama").putExtra("str_name", "Episode 1")
                .putExtra("str_url", s + file).putExtra("str_url_hd", s + "x720.m3u8").putExtra("str_count_view", "1527")
                .putExtra("str_img_url", server.baseUrl() + "images/a.png").putExtra("is_hd_available", true)
                .putExtra("ongoing", 1).putExtra("str_rating", "8.5").putExtra("str_years", "2023");
        // setup() runs create, start and resume, so the player begins loading before the activity
        // is returned.
        return Robolectric.buildActivity(ActivityStreamPlayer.class, i).setup().get();
    }

    private static View view(ActivityStreamPlayer a, int id) {
        return a.findViewById(id);
    }

    private static void waitReady(ActivityStreamPlayer a) {
        // Loading counts as finished once lyt_progress is GONE; tests call this again after each
        // quality switch because a switch reloads the stream.
        waitUntil(() -> view(a, R.id.lyt_progress).getVisibility() == View.GONE);
    }

    private static Channel saved(ActivityStreamPlayer a) {
        // get(0) throws if nothing has been saved yet, so the tests read this only after Back has
        // finished the activity or a dialog has closed it.
        return new DatabaseHandlerHistory(a).getHistRow("101").get(0);
    }

    /**
     * Positions are stored as millisecond strings; the accepted window is [expected, expected +
     * 100), so for expected 5000 the strings "5000" to "5099" pass and "5100" fails, with the
     * actual string as the failure message.
     */
    private static void assertNear(long expected, String position) {
        long p = Long.parseLong(position);
        assertTrue(position, p >= expected && p < expected + 100);
    }

    @Test
    public void hdButtonAndSpeedPlayX480AndBackSavesPosition() {
        ActivityStreamPlayer a = start("playlist.m3u8");
        waitReady(a);
        // The click both hides load_hd and starts a reload, hence the second wait below.
        view(a, R.id.load_hd).performClick(); // plays the best SD variant the master playlist lists
        assertEquals(View.GONE, view(a, R.id.load_hd).getVisibility());
        waitReady(a);
        view(a, R.id.load_speed1x).performClick();
        assertEquals(View.VISIBLE, view(a, R.id.load_speed1_25x).getVisibility());
        assertEquals(View.GONE, view(a, R.id.load_speed1x).getVisibility());
        // After the click above, load_speed1_25x shows and load_speed1x hides, so the speed is now
        // 1.25x. Only this idle advances playback, which makes the saved position predictable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // In portrait, Back finishes the activity and writes the history row; compare the
        // landscape test, where nothing is saved.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Channel c = saved(a);
        assertNear(5000, c.last_position); // 4 s at 1.25x (the clock also ticks a few ms per frame)
        // The saved URL is the variant being played, not the master playlist passed in the intent.
        assertTrue(c.channel_url, c.channel_url.endsWith("/stream/101/x480.m3u8"));
        // Back also stores the category from str_category, read back here as its first row.
        assertEquals("Moonlit Harbor", new DatabaseHandlerHistory(a).getAllCategoryData().get(0).category_name);
        // Played again, it resumes there: Back at once keeps the position.
        a = start("playlist.m3u8");
        waitReady(a);
        a.onBackPressed();
        // The resumed run saves within 100 ms of the first run's position, so nothing played
        // between resume and Back.
        assertNear(Long.parseLong(c.last_position), saved(a).last_position);
        // Played to the end, it starts from the beginning next time.
        a = start("playlist.m3u8");
        waitReady(a);
        ((ExoPlayer) ReflectionHelpers.getField(a, "player")).seekTo(600000);
        a.onBackPressed();
        assertEquals("0", saved(a).last_position);
    }

    @Test
    public void sdButtonPlaysTheX720VariantAndMuteReachesThePlayer() {
        ActivityStreamPlayer a = start("playlist.m3u8");
        waitReady(a);
        List<Float> volumes = new ArrayList<>();
        ((ExoPlayer) ReflectionHelpers.getField(a, "player")).addListener(new PlayerCore.PlayerListener() {
            @Override public void onVolumeChanged(float v) { volumes.add(v); }
        });
        // Clicking player_unmute sends volume 0 and clicking player_mute then sends 1. The list
        // comparison proves exactly these two changes arrived, in this order.
        view(a, R.id.player_unmute).performClick();
        view(a, R.id.player_mute).performClick();
        assertEquals(List.of(0f, 1f), volumes);
        // load_sd swaps the quality buttons: load_hd appears and load_sd hides, the reverse of the
        // HD test.
        view(a, R.id.load_sd).performClick();
        assertEquals(View.VISIBLE, view(a, R.id.load_hd).getVisibility());
        assertEquals(View.GONE, view(a, R.id.load_sd).getVisibility());
        waitReady(a);
        // The rotate buttons request sensor-based landscape or portrait, not a fixed orientation.
        view(a, R.id.rotate_landscape).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        view(a, R.id.rotate_potrait).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        a.onBackPressed();
        // After load_sd the saved URL is the x720 variant, the same file str_url_hd names in
        // start.
        assertTrue(saved(a).channel_url.endsWith("/stream/101/x720.m3u8"));
    }

    @Test
    @Config(qualifiers = "land")
    public void backInLandscapeTurnsToPortraitFirst() {
        // No wait for loading here: Back is pressed straight after setup.
        ActivityStreamPlayer a = start("playlist.m3u8");
        a.onBackPressed();
        // In landscape, Back only asks for portrait. The activity keeps running and has written no
        // history row for 101.
        assertFalse(a.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        assertTrue(new DatabaseHandlerHistory(a).getHistRow("101").isEmpty());
    }

    @Test
    public void missingStreamShowsErrorThatRetriesOrCloses() {
        // missing.m3u8 makes the stream request fail with 404, which the activity reports in an
        // AlertDialog.
        ActivityStreamPlayer a = start("missing.m3u8");
        AlertDialog d = errorDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitReady(a); // the retry fetched the episode's real stream URL
        // Without the reset, errorDialog would return the first activity's dialog straight away
        // instead of waiting for the second one.
        ShadowAlertDialog.reset();
        a = start("missing.m3u8");
        // The negative button closes the player. The activity only reaches isFinishing after the
        // looper is idled.
        errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // After both runs, exactly one history row exists for 101.
        assertEquals(1, new DatabaseHandlerHistory(a).getHistRow("101").size());
    }

    private static AlertDialog errorDialog() {
        // The dialog shows up asynchronously after the failed load, so this polls for it before
        // reading it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message is the failure text, so a wrong dialog shows what it said.
        assertTrue(shadowOf(d).getMessage().toString(), shadowOf(d).getMessage().toString().contains("404"));
        return d;
    }
}
