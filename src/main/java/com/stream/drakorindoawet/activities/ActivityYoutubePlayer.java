/*
 * Full-screen YouTube player for a video id taken from the launching intent, which also reports a
 * view to the API. onCreate reads the extras "id" and "channel_id" and sends updateView with
 * channel_id as an integer. It then initializes the YouTubePlayerView with the API key, with this
 * activity as the initialization listener. On success a PlaybackListener with empty callbacks is
 * attached and the video is loaded unless the player was restored. A user-recoverable failure
 * shows the library's error dialog with request code 1, and onActivityResult then initializes the
 * player again.
 */
package com.stream.drakorindoawet.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackUpdateView;

import retrofit2.Response;
import unnamed.InitResult;
import unnamed.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;

public class ActivityYoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView playerView;
    private PlaybackListener playerListener;
    private String videoId;
    private SharedPreferences prefs;
    /**
     * Read from base_url_api in preferences and used only by updateViewCount.
     */
    private String base_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_youtube);
        // Expects the intent extras to hold a String under "id".
        videoId = (String) getIntent().getExtras().get("id");
        Log.e("id", videoId);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        base_url = prefs.getString("base_url_api", "");
        // channel_id must be a numeric string, because Integer.parseInt throws otherwise. The view
        // is reported before the player is initialized.
        updateViewCount(Integer.parseInt(getIntent().getStringExtra("channel_id")));

        playerView = findViewById(R.id.youtube_view);
        playerView.initialize(getString(R.string.youtube_api_key), this);

        playerListener = new PlaybackListener();

        hideSystemUi();
    }

    private void hideSystemUi() {
        // Hides the navigation and status bars. The sticky immersive flag lets a swipe show them
        // briefly, after which they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private YouTubePlayer.Provider getPlayer() {
        // The view itself is the Provider that initialize is called on again after a recoverable
        // error.
        return playerView;
    }

    /**
     * Player listener to handle various player state events
     */
    private final class PlaybackListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoaded(String videoId) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason error) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoEnded() {
        }

        @Override
        public void onVideoStarted() {
        }
    }



    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, InitResult result) {
        if (result.isUserRecoverableError()) {
            // Request code 1 is the value that onActivityResult checks before it initializes the
            // player again.
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_player), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                  boolean wasRestored) {
        player.setPlayerStateChangeListener(playerListener);
        // The video is loaded only when the player was not restored. A restored player keeps its
        // state.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries initialization whatever the result code, as long as the request code is 1.
        if (requestCode == 1) {
            getPlayer().initialize(getString(R.string.youtube_api_key), this);
        }
    }

    private void updateViewCount(int id) {
        // The request is sent and forgotten: both callbacks are empty, so playback does not depend
        // on it.
        Call<CallbackUpdateView> call = ApiClient.createApi(base_url).updateView(id);
        call.enqueue(new Callback<CallbackUpdateView>() {
            @Override
            public void onResponse(Call<CallbackUpdateView> call, Response<CallbackUpdateView> response) {

            }

            @Override
            public void onFailure(Call<CallbackUpdateView> call, Throwable t) {

            }

        });
    }
}
