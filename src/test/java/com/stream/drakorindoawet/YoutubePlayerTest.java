/*
 * Checks that ActivityYoutubePlayer, opened with a video id and channel id 903, loads that video
 * into its YouTubePlayerView and reports one view to the server. views reads count_view straight
 * from the server's get_channel_detail JSON for channel 903, before and after the activity starts.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonParser;
import com.stream.drakorindoawet.activities.ActivityYoutubePlayer;

import java.io.InputStreamReader;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class YoutubePlayerTest extends AppTestBase {
    private static long views() {
        // A blocking HTTP read on the test thread; checked exceptions are wrapped so views can be
        // called inside the waitUntil lambda.
        try (InputStreamReader in = new InputStreamReader(
                new URL(server.baseUrl() + "api/get_channel_detail?id=903").openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().get("count_view").getAsLong();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void loadsTheVideoAndReportsAView() {
        long before = views();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityYoutubePlayer.class)
                .putExtra("id", "aBcD123xyz0").putExtra("channel_id", "903");
        ActivityYoutubePlayer a = Robolectric.buildActivity(ActivityYoutubePlayer.class, i).setup().get();
        YouTubePlayerView view = a.findViewById(R.id.youtube_view);
        // The view report and the video load both finish asynchronously, so the test waits for
        // both together. It then re-reads the count to check that it is exactly one higher.
        waitUntil(() -> views() == before + 1 && "aBcD123xyz0".equals(view.getVideoId()));
        assertEquals(before + 1, views());
    }
}
