/*
 * Plays one channel's video full-screen with ExoPlayer, resuming from the position stored in the
 * history database and writing the position back when the user leaves, closes or retries. onCreate
 * reads ad and API settings from shared preferences and the stream details from the launching
 * intent, wires the quality, speed, rotation and mute buttons, then calls initPlayer, which builds
 * the player and attaches two listeners. initPlayer, the quality buttons and loadChannelDesc
 * switch streams in one order: set currentUrl, rebuild mediaDataSourceFactory (its HTTP headers
 * depend on currentUrl), build a MediaSource, then prepare the player. lastPosition is shared
 * state refreshed by player events and persisted by saveToHistory.
 */
package com.stream.drakorindoawet.activities;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackChannelDesc;
import com.stream.drakorindoawet.callbacks.CallbackUpdateView;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Channel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.PlayerCore;
import unnamed.MediaInfo;
import unnamed.PlayerEventsStub;
import unnamed.SubtitleCues;
import retrofit2.Response;
import unnamed.DeviceInformation;
import unnamed.DefaultDataSourceFactory;
import retrofit2.Call;
import unnamed.PlaybackError;
import unnamed.VideoDimensions;
import unnamed.MediaEntry;
import retrofit2.Callback;
import unnamed.ByteSource;
import unnamed.PlaybackSpeedParams;
import unnamed.PlaybackTimeline;

/**
 * Activity untuk memutar stream video (DASH, SmoothStreaming, HLS, RTSP, progresif).
 */
public class ActivityStreamPlayer extends AppCompatActivity {

    /**
     * Log tag used by the second player listener for its debug messages.
     */
    private static final String TAG = "ActivityStreamPlayer";

    /**
     * Shared by the player and by every data source factory built with includeBandwidthMeter true;
     * initPlayer replaces it with a fresh meter before building the player, so both use the same
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Created once in initPlayer and released in onDestroy; every handler that touches it assumes
     * initPlayer has already run.
     */
    private ExoPlayer player;
    /**
     * Holds the source most recently passed to player.prepare; each stream switch replaces it.
     */
    private MediaSource mediaSource;
    /**
     * Opened in onCreate before any read of lastPosition, which depends on it.
     */
    private DatabaseHandlerHistory historyDb;
    /**
     * Each pair toggles: of landscape/portrait and of mute/unmute, the handlers keep one button
     * visible and hide the other.
     */
    private AppCompatImageButton playerBtnLandscape, playerBtnPortrait, playerBtnUnmute, playerBtnMute;
    /**
     * Of the five speed labels the handlers leave exactly one visible, the one for the current
     * speed.
     */
    private TextView load480Button, load720Button, load1x, load1_25x, load1_5x, load1_75x, load2x;
    private TextView video_res_txt;
    /**
     * Loading overlay: shown from creation until the player reports ready or ended, and shown
     * again on any other state.
     */
    private LinearLayout lyt_progress;
    /**
     * Set only by loadBanner, so it stays null when no banner was requested; onBackPressed checks
     * for that before destroying it.
     */
    private IronSourceBannerLayout mIronSourceBannerLayout;
    /**
     * Registered in onCreate for screen on and off broadcasts and unregistered in onDestroy.
     */
    private ScreenStateReceiver screenStateReceiver;

    /**
     * Read by buildMediaSource, so it must be rebuilt for the new URL before buildMediaSource is
     * called.
     */
    private ByteSource.DataSourceFactory mediaDataSourceFactory;

    /**
     * Height in pixels of the latest decoded video size, shown as e.g. "720p".
     */
    private int    videoHeight;
    private String categoryId, categoryName, categoryType, channelName, channelId;
    private String streamUrl, hdStreamUrl, currentUrl, imageUrl, rating, years;
    private String viewCount;
    /**
     * Both start empty and are filled from shared preferences in onCreate; baseUrl is the API base
     * for every ApiClient call.
     */
    private String baseUrl = "", secureToken = "";
    /**
     * ongoing is copied from the intent into every history write; adsType starts at 3 but is
     * overwritten from preferences with default 1.
     */
    private int    ongoing, adsType = 3;
    /**
     * Playback position in milliseconds: loaded from history, refreshed by player events and
     * stored as a string by saveToHistory.
     */
    private long   lastPosition = 0;

    /**
     * True when an alternate (HD) URL exists; set from the intent and later by the HLS variant
     * scan when a 720 variant is found.
     */
    private boolean is_hdavailable   = false;
    /**
     * Chooses which URL loadChannelDesc plays after a retry: true means streamUrl, false means
     * hdStreamUrl.
     */
    private boolean useStandardUrl   = true;
    /**
     * Passed as the second argument of the channel description API call.
     */
    private boolean sdkReady         = false;
    /**
     * Set when the player reaches the ended state (4) so onBackPressed saves position 0 and the
     * next visit starts from the beginning.
     */
    private boolean playbackEnded    = false;


    // ── Lifecycle ──────────────────────────────────────────────
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences must be read before loadBanner and updateViewCount run, since the latter
        // builds its API client from baseUrl.
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Fullscreen);
        setContentView(R.layout.activity_streaming);

        // Both screen on and screen off broadcasts reach ScreenStateReceiver, which pauses
        // playback in either case.
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateReceiver = new ScreenStateReceiver();
        registerReceiver(screenStateReceiver, screenStateFilter);

        // ── Konfigurasi iklan dari SharedPreferences ──
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        baseUrl           = pref.getString("base_url_api", "");
        pref.getBoolean("installFromStore_enable", false);
        secureToken       = pref.getString("secure_video_url", "");
        pref.getBoolean("applovin_ads_enable", false);
        // With the preference default of 1 no banner is requested; only a stored value of 3 leads
        // to loadBanner below.
        adsType           = pref.getInt("ads_type", 1);

        sdkReady = true;

        // Only an ads_type of 3 requests a banner.
        if (adsType != 1 && adsType == 3) {
            loadBanner();
        }

        lyt_progress = findViewById(R.id.lyt_progress);
        // The overlay stays visible until the player listener sees the ready or ended state.
        lyt_progress.setVisibility(View.VISIBLE);
        lyt_progress.setAlpha(1f);

        // Must exist before getLastPosition below and before initPlayer reads it again.
        historyDb = new DatabaseHandlerHistory(getApplicationContext());

        // ── Baca extras dari intent ──
        channelId   = getIntent().getStringExtra("channel_id");
        categoryName = getIntent().getStringExtra("str_category");
        categoryId   = getIntent().getStringExtra("str_category_id");
        categoryType = getIntent().getStringExtra("str_category_type");
        channelName  = getIntent().getStringExtra("str_name");
        streamUrl    = getIntent().getStringExtra("str_url");
        hdStreamUrl  = getIntent().getStringExtra("str_url_hd");
        viewCount    = getIntent().getStringExtra("str_count_view");
        imageUrl     = getIntent().getStringExtra("str_img_url");
        rating       = getIntent().getStringExtra("str_rating");
        years        = getIntent().getStringExtra("str_years");
        // Intent ints and booleans fall back to 0 and false when the extra is missing.
        ongoing      = getIntent().getIntExtra("ongoing", 0);
        is_hdavailable = getIntent().getBooleanExtra("is_hd_available", false);

        // Resume point in milliseconds for this channel; initPlayer seeks to it after preparing.
        lastPosition = historyDb.getLastPosition(channelId);

        ((TextView) findViewById(R.id.channel_title)).setText(channelName);

        // Integer.parseInt throws NumberFormatException when the channel_id extra is missing or
        // not numeric, so that extra must hold a decimal id.
        updateViewCount(Integer.parseInt(channelId));

        load720Button = findViewById(R.id.load_hd);
        load480Button = findViewById(R.id.load_sd);
        // The alternate quality button starts dimmed and disabled, and is enabled only if the
        // intent reports an HD URL; otherwise it is removed from the layout.
        load480Button.setAlpha(0.3f);
        load480Button.setEnabled(false);
        video_res_txt = findViewById(R.id.video_resolution);

        if (is_hdavailable) {
            load480Button.setAlpha(1f);
            load480Button.setEnabled(true);
        } else {
            load480Button.setVisibility(View.GONE);
        }

        // Despite the names, load720Button switches to streamUrl and load480Button to hdStreamUrl;
        // see onHdClicked and onSdClicked.
        load720Button.setOnClickListener(this::onHdClicked);
        load480Button.setOnClickListener(this::onSdClicked);
        // Tiap tombol kecepatan memilih kecepatan berikutnya: 1x → 1.25x → 1.5x → 1.75x → 2x → 1x
        load1x       = findViewById(R.id.load_speed1x);
        load1x.setOnClickListener(this::onSpeed125Clicked);
        load1_25x    = findViewById(R.id.load_speed1_25x);
        load1_25x.setOnClickListener(this::onSpeed15Clicked);
        load1_5x     = findViewById(R.id.load_speed1_5x);
        load1_5x.setOnClickListener(this::onSpeed175Clicked);
        load1_75x    = findViewById(R.id.load_speed1_75x);
        load1_75x.setOnClickListener(this::onSpeed2Clicked);
        load2x       = findViewById(R.id.load_speed2x);
        load2x.setOnClickListener(this::onSpeed1Clicked);

        // Landscape and portrait buttons swap visibility with each tap so only the action that
        // changes the orientation is offered.
        playerBtnLandscape = findViewById(R.id.rotate_landscape);
        playerBtnLandscape.setOnClickListener(this::onLandscapeClicked);
        playerBtnPortrait  = findViewById(R.id.rotate_potrait);
        playerBtnPortrait.setOnClickListener(this::onPortraitClicked);
        playerBtnMute      = findViewById(R.id.player_mute);
        // The mute button is wired to the unmute handler and the unmute button to the mute
        // handler: the visible button shows the current state and a tap flips it.
        playerBtnMute.setOnClickListener(this::onUnmuteClicked);
        playerBtnUnmute    = findViewById(R.id.player_unmute);
        playerBtnUnmute.setOnClickListener(this::onMuteClicked);

        // All buttons above must be bound before initPlayer, since its listeners change their
        // visibility.
        hideSystemUi();
        initPlayer();
    }

    // ── Ads ────────────────────────────────────────────────────

    void loadBanner() {
        // Creates an adaptive banner, inserts it at the front of bannerContainer at full width,
        // then loads it; on failure the container is emptied on the UI thread, on success the
        // banner is made visible.
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        ISBannerSize size = ISBannerSize.BANNER;
        mIronSourceBannerLayout = IronSource.createBanner(this, size);
        // Adaptive sizing is set on the size object after the banner was created with it.
        size.setAdaptive(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(mIronSourceBannerLayout, 0, params);
        mIronSourceBannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override public void onAdLoaded(AdInfo adInfo) {
                mIronSourceBannerLayout.setVisibility(View.VISIBLE);
                Log.d("IronSourceDebug", "IronSourceBanner Loaded");
            }
            @Override public void onAdLoadFailed(IronSourceError ironSourceError) {
                runOnUiThread(bannerContainer::removeAllViews);
                Log.d("IronSourceDebug", "IronSourceBanner: " + ironSourceError.getErrorMessage());
            }
            @Override public void onAdClicked(AdInfo info)               { }
            @Override public void onAdScreenPresented(AdInfo info)       { }
            @Override public void onAdScreenDismissed(AdInfo info)       { }
            @Override public void onAdLeftApplication(AdInfo info)        { }
        });
        // Loads the banner for the named placement; the listener above reacts to the result.
        IronSource.loadBanner(mIronSourceBannerLayout, "Stream_Banner");
    }

    // ── Player init ────────────────────────────────────────────

    private void initPlayer() {
        // currentUrl must be set before the data source factory is built, because
        // getHttpDataSourceFactory decides from currentUrl whether to add the Authorization
        // header.
        lastPosition = historyDb.getLastPosition(channelId);
        currentUrl = streamUrl;

        Uri sourceUri       = Uri.parse(currentUrl);
        mediaDataSourceFactory = buildStreamDataSourceFactory(true);

        bandwidthMeter  = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext());
        new DefaultRenderersFactory(this);

        // Keeps 50 s of media buffered (minimum and maximum both 50 000 ms), starts playback once
        // 2.5 s is buffered and resumes after a rebuffer once 5 s is buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 2500, 5000).build();

        // First listener: forwards every event to PlayerEventsStub and, in onVideoSizeChanged,
        // updates the resolution label and quality buttons.
        PlayerCore.PlayerListener playerListener = new PlayerCore.PlayerListener() {
            @Override public void onLoadingChanged(boolean isLoading) { PlayerEventsStub.onLoadingChanged(this, isLoading); }
            @Override public void onPositionDiscontinuity(int reason) { PlayerEventsStub.onPositionDiscontinuityLegacy(this, reason); }
            @Override public void onPositionDiscontinuity(PlayerCore.PositionState oldPosition, PlayerCore.PositionState newPosition, int reason) { PlayerEventsStub.onPositionDiscontinuity(this, oldPosition, newPosition, reason); }
            @Override public void onIsLoadingChanged(boolean isLoading) { PlayerEventsStub.onIsLoadingChanged(this, isLoading); }
            @Override public void onSeekProcessed() { PlayerEventsStub.onSeekProcessed(this); }
            @Override public void onVolumeChanged(float volume) { PlayerEventsStub.onVolumeChanged(this, volume); }
            @Override public void onPlaybackStateChanged(int playbackState) { PlayerEventsStub.onPlaybackStateChanged(this, playbackState); }
            @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { PlayerEventsStub.onShuffleModeEnabledChanged(this, shuffleModeEnabled); }
            @Override public void onPlayerError(PlaybackError error) { PlayerEventsStub.onPlayerError(this, error); }
            @Override public void onTracksChanged(Tracks tracks) { PlayerEventsStub.onTracksChanged(this, tracks); }
            @Override public void onEvents(PlayerCore player, PlayerCore.EventSet events) { PlayerEventsStub.onEvents(this, player, events); }
            @Override public void onPlayerErrorChanged(PlaybackError error) { PlayerEventsStub.onPlayerErrorChanged(this, error); }
            @Override public void onDeviceVolumeChanged(int volume, boolean mute) { PlayerEventsStub.onDeviceVolumeChanged(this, volume, mute); }
            @Override public void onSkipSilenceEnabledChanged(boolean skipSilence) { PlayerEventsStub.onSkipSilenceEnabledChanged(this, skipSilence); }
            @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { PlayerEventsStub.onPlayerStateChangedLegacy(this, playWhenReady, playbackState); }
            @Override public void onMediaMetadataChanged(MediaInfo mediaMetadata) { PlayerEventsStub.onMediaMetadataChanged(this, mediaMetadata); }

            // Example: a 720-pixel-high frame shows "720p"; since 720 is at least 540,
            // load720Button is shown and load480Button hidden, and without an HD URL the HD button
            // is dimmed to 0.5 and disabled. A 480-pixel frame changes only the label.
            @Override
            @SuppressLint("SetTextI18n")
            public void onVideoSizeChanged(VideoDimensions videoSize) {
                PlayerEventsStub.onVideoSizeChanged(this, videoSize);
                videoHeight = videoSize.height;
                video_res_txt.setText(videoHeight + "p");
                if (videoHeight >= 540) {
                    load720Button.setVisibility(View.VISIBLE);
                    load480Button.setVisibility(View.GONE);
                    if (!is_hdavailable) {
                        load720Button.setAlpha(0.5f);
                        load720Button.setEnabled(false);
                    }
                }
            }

            @Override public void onTimelineChanged(PlaybackTimeline timeline, int reason) { PlayerEventsStub.onTimelineChanged(this, timeline, reason); }
            @Override public void onRenderedFirstFrame() { PlayerEventsStub.onRenderedFirstFrame(this); }
            @Override public void onAvailableCommandsChanged(PlayerCore.CommandSet availableCommands) { PlayerEventsStub.onAvailableCommandsChanged(this, availableCommands); }
            @Override public void onDeviceInfoChanged(DeviceInformation deviceInfo) { PlayerEventsStub.onDeviceInfoChanged(this, deviceInfo); }
            @Override public void onMetadata(Metadata metadata) { PlayerEventsStub.onMetadata(this, metadata); }
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { PlayerEventsStub.onPlayWhenReadyChanged(this, playWhenReady, reason); }
            @Override public void onCues(SubtitleCues cueGroup) { PlayerEventsStub.onCues(this, cueGroup); }
            @Override public void onMediaItemTransition(MediaEntry mediaItem, int reason) { PlayerEventsStub.onMediaItemTransition(this, mediaItem, reason); }
            @Override public void onSurfaceSizeChanged(int width, int height) { PlayerEventsStub.onSurfaceSizeChanged(this, width, height); }
            @Override public void onIsPlayingChanged(boolean isPlaying) { PlayerEventsStub.onIsPlayingChanged(this, isPlaying); }
            @Override public void onRepeatModeChanged(int repeatMode) { PlayerEventsStub.onRepeatModeChanged(this, repeatMode); }
            @Override public void onCues(List cues) { PlayerEventsStub.onCuesList(this, cues); }
            @Override public void onPlaybackParametersChanged(PlaybackSpeedParams playbackParameters) { PlayerEventsStub.onPlaybackParametersChanged(this, playbackParameters); }
            @Override public void onPlaybackSuppressionReasonChanged(int reason) { PlayerEventsStub.onPlaybackSuppressionReasonChanged(this, reason); }
        };

        // Seek back and forward buttons jump by 10 s; the shared bandwidth meter, track selector
        // and load control above are handed in here.
        this.player = new ExoPlayer.Builder(ActivityStreamPlayer.this)
                .setSeekBackIncrementMs(10000L)
                .setSeekForwardIncrementMs(10000L)
                .setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        // Both listeners receive every event; this one drives the resolution label, the second one
        // drives state, errors and HLS variants.
        player.addListener(playerListener);

        PlayerView playerView = findViewById(R.id.exoPlayerView);
        playerView.setPlayer(player);
        // Shows the built-in playback controls and gives the view focus so remote or key input
        // reaches it.
        playerView.setUseController(true);
        playerView.requestFocus();

        mediaSource = buildMediaSource(sourceUri);

        // Prepares with the default reset flags, then seeks to the stored position; a stored 0
        // starts at the beginning.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        player.seekTo(lastPosition);
        // Second listener: tracks lastPosition, shows the error dialog for HTTP failures, hides
        // the overlay on ready or ended, and scans HLS playlists for quality variants.
        player.addListener(new PlayerCore.PlayerListener() {
            @Override public void onLoadingChanged(boolean isLoading)                            {
                Log.d(TAG, "onLoadingChanged: " + isLoading);
            }
            @Override public void onPositionDiscontinuity(int reason)                                   {
                Log.d(TAG, "onPositionDiscontinuity: true");
            }
            @Override public void onPositionDiscontinuity(PlayerCore.PositionState oldPosition, PlayerCore.PositionState newPosition, int reason)           { PlayerEventsStub.onPositionDiscontinuity(this, oldPosition, newPosition, reason); }
            @Override public void onIsLoadingChanged(boolean isLoading)                            { PlayerEventsStub.onIsLoadingChanged(this, isLoading); }
            @Override public void onSeekProcessed()                                             {
                // Position is captured after each seek so a later history save reflects where the
                // user moved to.
                lastPosition = player.getCurrentPosition();
                Log.d(TAG, "onSeekProcessed: " + lastPosition);
            }
            @Override public void onVolumeChanged(float volume)                                 { PlayerEventsStub.onVolumeChanged(this, volume); }
            @Override public void onPlaybackStateChanged(int playbackState)                            { PlayerEventsStub.onPlaybackStateChanged(this, playbackState); }
            @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)                   { }
            @Override public void onPlayerError(PlaybackError error)                                    {
                // Captured before stop so saveToHistory, called by either dialog button, stores
                // where playback failed.
                lastPosition = player.getCurrentPosition();
                // 2xxx: I/O errors, e.g. 2001 no connection, 2004 a bad HTTP status.
                if (error.errorCode >= 2000 && error.errorCode < 3000) {
                    // Only HTTP data source failures open a dialog; other causes in the I/O range,
                    // and errors outside it, only update lastPosition.
                    Throwable cause = error.getCause();
                    if (cause instanceof HttpDataSource.HttpDataSourceException) {
                        HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
                        // A bad HTTP status shows its code and message, e.g. "Error: Code 404 Not
                        // Found"; other HTTP failures show the connection message.
                        if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                            HttpDataSource.InvalidResponseCodeException invalidResponse = (HttpDataSource.InvalidResponseCodeException) httpError;
                            String errorMessage = "Error: Code " + invalidResponse.responseCode + " " + invalidResponse.responseMessage;
                            // Playback stops before the dialog appears; the dialog's retry button
                            // calls restartPlayback, its close button saves and finishes.
                            player.stop();
                            try {
                                showError(errorMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            player.stop();
                            try {
                                showError("Error: " + "No Internet connection or poor connection!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            @Override public void onTracksChanged(Tracks tracks)                         {
                // Position is refreshed whenever the track set changes, such as after a quality
                // switch.
                lastPosition = player.getCurrentPosition();
                Log.d(TAG, "onTracksChanged: " + lastPosition);
            }
            @Override public void onEvents(PlayerCore player, PlayerCore.EventSet events)                    { PlayerEventsStub.onEvents(this, player, events); }
            @Override public void onPlayerErrorChanged(PlaybackError error)                                    { PlayerEventsStub.onPlayerErrorChanged(this, error); }
            @Override public void onDeviceVolumeChanged(int volume, boolean mute)                    { PlayerEventsStub.onDeviceVolumeChanged(this, volume, mute); }
            @Override public void onSkipSilenceEnabledChanged(boolean skipSilence)                          { PlayerEventsStub.onSkipSilenceEnabledChanged(this, skipSilence); }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Position is sampled on every state change; with 4 being the ended state,
                // playbackEnded records whether playback has finished.
                lastPosition = player.getCurrentPosition();
                playbackEnded = playbackState == 4;
                Log.d(TAG, "onPlayerStateChanged: " + playWhenReady);
                // 3 is the ready state and 4 the ended state; on ended the history row's position
                // is set to "0" so the channel replays from the start. Idle and buffering show the
                // overlay again.
                if (playbackState == 3) {
                    // Siap diputar
                    lyt_progress.setVisibility(View.GONE);
                } else if (playbackState == 4) {
                    // Selesai: posisi terakhir direset
                    historyDb.updateHistRow("0", channelId, ongoing, imageUrl);
                    lyt_progress.setVisibility(View.GONE);
                } else {
                    lyt_progress.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onMediaMetadataChanged(MediaInfo mediaMetadata)                         { PlayerEventsStub.onMediaMetadataChanged(this, mediaMetadata); }
            @Override public void onVideoSizeChanged(VideoDimensions videoSize)                               { PlayerEventsStub.onVideoSizeChanged(this, videoSize); }

            @Override
            public void onTimelineChanged(PlaybackTimeline timeline, int reason) {
                Log.d(TAG, "onTimelineChanged: ");
                // Only HLS streams expose an HlsManifest; for DASH, SmoothStreaming, RTSP or
                // progressive sources nothing below runs.
                Object manifest = player.getCurrentManifest();
                if (manifest instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest) manifest;
                    HlsMultivariantPlaylist multivariantPlaylist = hlsManifest.multivariantPlaylist;
                    // Variant URLs are looked up by the same position as the tag being examined,
                    // counted by index.
                    List<Uri> uris = multivariantPlaylist.mediaPlaylistUrls;
                    // The scan ends early once both a 480 and a 1080 variant have been seen.
                    boolean isFoundHeight480 = false, isFoundHeight1080 = false;
                    int index = 0;
                    // Varian 360/480 langsung diputar, varian 720/1080 disimpan sebagai URL HD
                    for (String playlistUrl : multivariantPlaylist.tags) {
                        // Example: tags for 360, 480, 720, 1080 in that order. The 360 and 480
                        // tags each re-prepare the player with their URL, the 720 tag stores its
                        // URL as hdStreamUrl and enables the alternate button, the 1080 tag
                        // overwrites hdStreamUrl and hides load720Button; the scan then ends.
                        if (isFoundHeight480 && isFoundHeight1080) break;
                        // Matching is by substring of the tag text, e.g. a RESOLUTION attribute
                        // ending in x360.
                        if (playlistUrl.contains("x360")) {
                            // The catch also covers an index past the end of the URL list.
                            try {
                                streamUrl = uris.get(index).toString();
                                Uri strmuri = Uri.parse(streamUrl);
                                mediaSource = buildMediaSource(strmuri);
                                mediaDataSourceFactory = buildStreamDataSourceFactory(true);
                                // Passing false, false keeps the current position and state, so
                                // switching variants does not jump back to the start.
                                player.prepare(mediaSource, false, false);
                                player.setPlayWhenReady(true);
                            } catch (Exception e) { e.printStackTrace(); }
                            index++;
                        } else if (playlistUrl.contains("x480")) {
                            try {
                                streamUrl = uris.get(index).toString();
                                Uri strmuri = Uri.parse(streamUrl);
                                mediaSource = buildMediaSource(strmuri);
                                mediaDataSourceFactory = buildStreamDataSourceFactory(true);
                                player.prepare(mediaSource, false, false);
                                player.setPlayWhenReady(true);
                            } catch (Exception e) { e.printStackTrace(); }
                            index++;
                            isFoundHeight480 = true;
                        } else if (playlistUrl.contains("x720")) {
                            try {
                                is_hdavailable = true;
                                load480Button.setVisibility(View.VISIBLE);
                                load480Button.setEnabled(true);
                                load480Button.setAlpha(1f);
                                hdStreamUrl = uris.get(index).toString();
                            } catch (Exception e) { e.printStackTrace(); }
                            index++;
                        } else if (playlistUrl.contains("x1080")) {
                            try {
                                load480Button.setVisibility(View.VISIBLE);
                                load480Button.setEnabled(true);
                                load480Button.setAlpha(1f);
                                load720Button.setVisibility(View.GONE);
                                hdStreamUrl = uris.get(index).toString();
                            } catch (Exception e) { e.printStackTrace(); }
                            index++;
                            isFoundHeight1080 = true;
                        } else {
                            index++;
                        }
                    }
                }
            }

            @Override public void onRenderedFirstFrame()                                           { PlayerEventsStub.onRenderedFirstFrame(this); }
            @Override public void onAvailableCommandsChanged(PlayerCore.CommandSet availableCommands)                    { PlayerEventsStub.onAvailableCommandsChanged(this, availableCommands); }
            @Override public void onDeviceInfoChanged(DeviceInformation deviceInfo)                            { PlayerEventsStub.onDeviceInfoChanged(this, deviceInfo); }
            @Override public void onMetadata(Metadata metadata)                           { PlayerEventsStub.onMetadata(this, metadata); }
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)          { PlayerEventsStub.onPlayWhenReadyChanged(this, playWhenReady, reason); }
            @Override public void onCues(SubtitleCues cueGroup)                                 { PlayerEventsStub.onCues(this, cueGroup); }
            @Override public void onMediaItemTransition(MediaEntry mediaItem, int reason)                  { PlayerEventsStub.onMediaItemTransition(this, mediaItem, reason); }
            @Override public void onSurfaceSizeChanged(int width, int height)                      { PlayerEventsStub.onSurfaceSizeChanged(this, width, height); }
            @Override public void onIsPlayingChanged(boolean isPlaying)                          { PlayerEventsStub.onIsPlayingChanged(this, isPlaying); }

            @Override public void onRepeatModeChanged(int repeatMode) {
                Log.d(TAG, "onRepeatModeChanged: " + repeatMode);
            }

            @Override public void onCues(List cues)                                   { PlayerEventsStub.onCuesList(this, cues); }
            @Override public void onPlaybackParametersChanged(PlaybackSpeedParams playbackParameters)                     {
                // Position is captured whenever the playback speed changes.
                lastPosition = player.getCurrentPosition();
                Log.d(TAG, "onPlaybackParametersChanged: " + playbackParameters.speed);
            }
            @Override public void onPlaybackSuppressionReasonChanged(int reason)                                  { PlayerEventsStub.onPlaybackSuppressionReasonChanged(this, reason); }
        });
    }

    /** Membangun MediaSource berdasarkan tipe URI (DASH/SS/HLS/RTSP/Progressive). */
    @SuppressLint("SwitchIntDef")
    private MediaSource buildMediaSource(Uri uri) {
        // Util.inferContentType maps the URI to 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP or 4
        // other, which is treated as a progressive file.
        int type = Util.inferContentType(uri);
        new DefaultExtractorsFactory().setTsExtractorMode(1).setTsExtractorFlags(8).setTsExtractorFlags(1);
        switch (type) {
            // DASH and SmoothStreaming load chunks through mediaDataSourceFactory and the manifest
            // through a second factory built without the bandwidth meter.
            case 0:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), buildStreamDataSourceFactory(false))
                        .createMediaSource(MediaEntry.fromUri(uri));
            case 1:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        buildStreamDataSourceFactory(false))
                        .createMediaSource(MediaEntry.fromUri(uri));
            case 2:
                // Chunkless preparation lets the player prepare from the multivariant playlist's
                // declared formats without first downloading media segments, when the playlist
                // provides enough information.
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(MediaEntry.fromUri(uri));
            case 3:
                // RTSP uses its own transport, so the HTTP factory and its Authorization header do
                // not apply here.
                return new RtspMediaSource.Factory().createMediaSource(MediaEntry.fromUri(uri));
            case 4:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaEntry.fromUri(uri));
            default:
                // Any other content type throws; only the HLS variant scan wraps its calls in a
                // try, elsewhere the exception leaves the caller.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /** DataSource factory umum. */
    private ByteSource.DataSourceFactory buildDataSourceFactory(DefaultBandwidthMeter meter) {
        // Wraps the HTTP factory built for the current URL so non-HTTP URIs are also served, with
        // the given meter or none.
        return new DefaultDataSourceFactory(this, meter, getHttpDataSourceFactory(meter));
    }

    /** DataSource factory dengan bandwidth meter opsional. */
    private ByteSource.DataSourceFactory buildStreamDataSourceFactory(boolean includeBandwidthMeter) {
        // true attaches the shared bandwidthMeter; false passes null, as used for DASH and
        // SmoothStreaming manifests.
        return buildDataSourceFactory(includeBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * HTTP data-source untuk stream.
     * Catatan: URL dengan host domain "whatbox" atau "box.ca" disuntik secureToken dari SharedPreferences.
     */
    private HttpDataSource.Factory getHttpDataSourceFactory(DefaultBandwidthMeter listener) {
        // Builds an HTTP factory with 15 s connect and 30 s read timeouts that follows redirects
        // between http and https; when currentUrl's host passes isStreamTokenHost, the factory is
        // rebuilt with an Authorization request property holding secureToken. With a null
        // currentUrl no header is added.
        String userAgent = Util.getUserAgent(this, "Player Aniplex v1.5");
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(15000)
                .setReadTimeoutMs(30000)
                .setAllowCrossProtocolRedirects(true);
        Map<String, String> hdrMap = new HashMap<>();
        if (isStreamTokenHost(currentUrl)) {
            hdrMap.put("Authorization", secureToken);
            httpFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setConnectTimeoutMs(15000)
                    .setReadTimeoutMs(30000)
                    .setAllowCrossProtocolRedirects(true)
                    .setDefaultRequestProperties(hdrMap);
        }
        return httpFactory;
    }

    static boolean isStreamTokenHost(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        if (host.equals("box.ca") || host.endsWith(".box.ca")) return true;
        String[] labels = host.split("\\.");
        return labels.length >= 2 && labels[labels.length - 2].equals("whatbox");
    }

    // ── Click handlers ─────────────────────────────────────────

    private void onRetryClicked(DialogInterface dialog, int which) {
        // Saves the position and refetches the stream URLs from the API; see restartPlayback.
        restartPlayback();
    }

    /**
     * Stores the position captured at the error, stops the player and leaves the screen.
     */
    private void onCloseClicked(DialogInterface dialog, int which) {
        saveToHistory(channelId);
        player.stop();
        finish();
    }

    /**
     * Plays streamUrl and swaps the buttons so load480Button is offered to go back to hdStreamUrl;
     * useStandardUrl true makes a retry pick streamUrl too. Position is kept because prepare gets
     * false, false.
     */
    private void onHdClicked(View view) {
        useStandardUrl = true;
        load480Button.setVisibility(View.VISIBLE);
        load720Button.setVisibility(View.GONE);
        load480Button.setEnabled(true);
        currentUrl = streamUrl;
        Uri sourceUri = Uri.parse(currentUrl);
        mediaDataSourceFactory = buildStreamDataSourceFactory(true);
        mediaSource = buildMediaSource(sourceUri);
        player.prepare(mediaSource, false, false);
    }

    /**
     * Plays hdStreamUrl and swaps the buttons so load720Button is offered to return to streamUrl;
     * useStandardUrl false makes a retry pick hdStreamUrl.
     */
    private void onSdClicked(View view) {
        useStandardUrl = false;
        load720Button.setVisibility(View.VISIBLE);
        load720Button.setEnabled(true);
        load720Button.setAlpha(1f);
        load480Button.setVisibility(View.GONE);
        currentUrl = hdStreamUrl;
        Uri sourceUri = Uri.parse(currentUrl);
        mediaDataSourceFactory = buildStreamDataSourceFactory(true);
        mediaSource = buildMediaSource(sourceUri);
        player.prepare(mediaSource, false, false);
    }

    /**
     * Bound to playerBtnUnmute: silences the player by setting volume 0 and shows playerBtnMute,
     * whose tap restores volume.
     */
    private void onMuteClicked(View view) {
        playerBtnMute.setVisibility(View.VISIBLE);
        playerBtnUnmute.setVisibility(View.GONE);
        player.setVolume(0f);
    }

    /**
     * Bound to the 1x label: switches to 1.25x and shows only the 1.25x label, which leads on to
     * 1.5x.
     */
    private void onSpeed125Clicked(View view) {
        load1_25x.setVisibility(View.VISIBLE);
        load1_5x.setVisibility(View.GONE);
        load1_75x.setVisibility(View.GONE);
        load1x.setVisibility(View.GONE);
        load2x.setVisibility(View.GONE);
        player.setPlaybackParameters(new PlaybackSpeedParams(1.25f));
    }

    /**
     * Bound to the 1.25x label: sets 1.5x and leaves only the 1.5x label visible.
     */
    private void onSpeed15Clicked(View view) {
        load1_5x.setVisibility(View.VISIBLE);
        load1_25x.setVisibility(View.GONE);
        load1_75x.setVisibility(View.GONE);
        load1x.setVisibility(View.GONE);
        load2x.setVisibility(View.GONE);
        player.setPlaybackParameters(new PlaybackSpeedParams(1.5f));
    }

    /**
     * Bound to the 1.5x label: sets 1.75x and leaves only the 1.75x label visible.
     */
    private void onSpeed175Clicked(View view) {
        load1_75x.setVisibility(View.VISIBLE);
        load1_5x.setVisibility(View.GONE);
        load1_25x.setVisibility(View.GONE);
        load1x.setVisibility(View.GONE);
        load2x.setVisibility(View.GONE);
        player.setPlaybackParameters(new PlaybackSpeedParams(1.75f));
    }

    /**
     * Bound to the 1.75x label: sets 2x and leaves only the 2x label visible.
     */
    private void onSpeed2Clicked(View view) {
        load2x.setVisibility(View.VISIBLE);
        load1_25x.setVisibility(View.GONE);
        load1_5x.setVisibility(View.GONE);
        load1x.setVisibility(View.GONE);
        load1_75x.setVisibility(View.GONE);
        player.setPlaybackParameters(new PlaybackSpeedParams(2f));
    }

    /**
     * Bound to the 2x label: returns to normal speed, closing the cycle.
     */
    private void onSpeed1Clicked(View view) {
        load1x.setVisibility(View.VISIBLE);
        load1_25x.setVisibility(View.GONE);
        load1_5x.setVisibility(View.GONE);
        load1_75x.setVisibility(View.GONE);
        load2x.setVisibility(View.GONE);
        player.setPlaybackParameters(new PlaybackSpeedParams(1f));
    }

    /**
     * Sensor landscape allows either landscape direction, following the device's rotation.
     */
    private void onLandscapeClicked(View view) {
        playerBtnLandscape.setVisibility(View.GONE);
        playerBtnPortrait.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Also reached from onBackPressed when the back key is pressed in landscape.
     */
    private void onPortraitClicked(View view) {
        playerBtnLandscape.setVisibility(View.VISIBLE);
        playerBtnPortrait.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    private void onUnmuteClicked(View view) {
        playerBtnMute.setVisibility(View.GONE);
        playerBtnUnmute.setVisibility(View.VISIBLE);
        player.setVolume(1f);
    }

    // ── Playback helpers ───────────────────────────────────────

    private void showError(String msg) {
        // Not cancellable, so the user must pick retry or close; retry saves and refetches via
        // restartPlayback, close saves, stops and finishes.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Oops Sorry!")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("Try again!", this::onRetryClicked)
                .setNegativeButton("Close", this::onCloseClicked)
                .show();
    }

    /**
     * Immersive sticky lets a swipe reveal the status and navigation bars briefly before they hide
     * again.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Setting playWhenReady false pauses without releasing the buffer, so playback can continue
     * from the same point.
     */
    private void pausePlayback() {
        player.setPlayWhenReady(false);
        lyt_progress.setVisibility(View.GONE);
    }

    /** Ambil deskripsi & URL channel dari API, lalu mulai putar. */
    private void loadChannelDesc(int channelId) {
        // On an "ok" reply stores both URLs, picks streamUrl when useStandardUrl is true and
        // hdStreamUrl otherwise, rebuilds the factory for that URL and resumes. A null body or
        // other status leaves the player stopped; a network failure only hides the overlay.
        Call<CallbackChannelDesc> cb = ApiClient.createApi(baseUrl).getChannelDesc(channelId, sdkReady);
        cb.enqueue(new Callback<CallbackChannelDesc>() {
            @Override
            public void onResponse(Call<CallbackChannelDesc> call,
                            Response<CallbackChannelDesc> response) {
                CallbackChannelDesc resp = response.body();
                if (resp == null || !resp.status.equals("ok")) return;
                streamUrl   = resp.channel_url;
                hdStreamUrl = resp.channel_url_hd;
                // currentUrl is set before the factory is rebuilt so the Authorization check sees
                // the new URL.
                currentUrl  = hdStreamUrl;
                if (useStandardUrl) currentUrl = streamUrl;
                Uri sourceUri = Uri.parse(currentUrl);
                mediaDataSourceFactory = buildStreamDataSourceFactory(true);
                mediaSource   = buildMediaSource(sourceUri);
                player.prepare(mediaSource, false, false);
                player.setPlayWhenReady(true);
            }

            @Override
            public void onFailure(Call<CallbackChannelDesc> call, Throwable t) {
                lyt_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Long-duration toast; used to announce TV mode on back press.
     */
    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Saves before refetching so the last known position is stored even if the API call fails;
     * parseInt throws for a non-numeric id.
     */
    private void restartPlayback() {
        saveToHistory(channelId);
        int id = Integer.parseInt(channelId);
        loadChannelDesc(id);
    }

    /** Laporkan penayangan channel ke API; hasilnya diabaikan. */
    private void updateViewCount(int channelId) {
        // Reports one view to the API; both callbacks are empty, so success and failure have no
        // effect on the screen.
        ApiClient.createApi(baseUrl).updateView(channelId).enqueue(new Callback<CallbackUpdateView>() {
            @Override
            public void onResponse(Call<CallbackUpdateView> call, Response<CallbackUpdateView> response) { }

            @Override
            public void onFailure(Call<CallbackUpdateView> call, Throwable t) { }
        });
    }

    /**
     * Inserts a full row with every field from the intent when the id has no history yet, e.g.
     * position 125000 ms stored as "125000"; otherwise updates only position, ongoing and image,
     * plus the category row.
     */
    private void saveToHistory(String id) {
        if (historyDb.getHistRow(id).size() == 0) {
            Channel ch = new Channel();
            ch.channel_id      = id;
            ch.channel_name    = channelName;
            ch.channel_url     = currentUrl;
            ch.category_id     = categoryId;
            ch.category_name   = categoryName;
            ch.category_type   = categoryType;
            ch.img_url         = imageUrl;
            ch.count_view      = viewCount;
            ch.ongoing         = ongoing;
            ch.last_position   = Long.toString(lastPosition);
            ch.rating          = rating;
            ch.years           = years;
            historyDb.AddtoHistory(ch);
        } else {
            historyDb.updateHistRow(Long.toString(lastPosition), id, ongoing, imageUrl);
            historyDb.updateCatHistRow(categoryId, ongoing, imageUrl, categoryName);
        }
    }

    /**
     * Pauses on both screen on and screen off broadcasts.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                pausePlayback();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                pausePlayback();
            }
        }
    }

    // ── Back navigation ────────────────────────────────────────

    @Override
    public void onBackPressed() {
        // On TV, or on a phone in portrait, back stores the position (0 if playback ended), stops
        // and leaves; category 1302 is skipped when saving. On a phone in landscape, back only
        // rotates to portrait.
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            showToast(getApplicationContext(), "Running on a TV Device");
            lastPosition = playbackEnded ? 0 : player.getCurrentPosition();
            if (!categoryId.equals("1302")) saveToHistory(channelId);
            player.stop();
            super.onBackPressed();
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                lastPosition = playbackEnded ? 0 : player.getCurrentPosition();
                if (!categoryId.equals("1302")) saveToHistory(channelId);
                player.stop();
                super.onBackPressed();
            } else {
                playerBtnLandscape.setVisibility(View.VISIBLE);
                playerBtnPortrait.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
        // isFinishing is true only after super.onBackPressed ran, so the banner is destroyed when
        // leaving and kept when back merely rotated the screen.
        if (adsType == 3 && mIronSourceBannerLayout != null && isFinishing()) {
            IronSource.destroyBanner(mIronSourceBannerLayout);
        }
    }

    /**
     * Undoes the registration from onCreate and releases the player's resources.
     */
    @Override
    public void onDestroy() {
        if (screenStateReceiver != null) unregisterReceiver(screenStateReceiver);
        player.release();
        super.onDestroy();
    }

    /**
     * Pauses rather than stops, so playback can continue from the same position.
     */
    @Override
    public void onPause() {
        pausePlayback();
        super.onPause();
    }

    /**
     * Nothing resumes playback here; the player stays paused until the user presses play.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
