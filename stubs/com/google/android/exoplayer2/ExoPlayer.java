// Stand-in for ExoPlayer's ExoPlayer: a player that decodes nothing; it loads its source through the data sources, keeps state, position and speed, and tells its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException;

import unnamed.PlaybackError;
import unnamed.PlaybackSpeedParams;
import unnamed.PlaybackTimeline;
import unnamed.PlayerCore;

public class ExoPlayer implements PlayerCore {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<PlayerCore.PlayerListener> listeners = new ArrayList<>();
  private PlaybackTimeline timeline;
  private PlaybackSpeedParams parameters = new PlaybackSpeedParams(1f);
  private int state = 1; // 1 idle, 2 buffering, 3 ready, 4 ended
  private int generation; // bumped by every prepare/stop; stale loads are dropped
  private boolean playWhenReady, loading;
  private long positionMs, clockMs; // position at clockMs (elapsed realtime)

  ExoPlayer(Builder builder) {}

  public void addListener(PlayerCore.PlayerListener listener) {
    listeners.add(listener);
  }

  /** Sets the source and prepares it from the start. */
  public void prepare(MediaSource mediaSource) {
    prepare(mediaSource, true, true);
  }

  /** Prepares the source: it is loaded on a background thread, the result is reported on the main thread. */
  public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
    final int gen = ++generation;
    if (resetPosition) positionMs = 0;
    if (resetState) timeline = null;
    setState(2);
    setLoading(true);
    new Thread(() -> {
      PlaybackTimeline loaded = null;
      PlaybackError error = null;
      try {
        loaded = mediaSource.load();
      } catch (IOException e) {
        error = new PlaybackError(e instanceof InvalidResponseCodeException ? 2004 : 2001, e instanceof HttpDataSourceException ? e : new HttpDataSourceException(e, new DataSpec(mediaSource.entry.uri)));
      }
      PlaybackTimeline t = loaded;
      PlaybackError err = error;
      main.post(() -> onLoaded(gen, t, err));
    }).start();
  }

  private void onLoaded(int gen, PlaybackTimeline loaded, PlaybackError error) {
    if (gen != generation) return;
    setLoading(false);
    if (error != null) {
      fire(l -> l.onPlayerErrorChanged(error));
      fire(l -> l.onPlayerError(error));
      setState(1);
      return;
    }
    timeline = loaded;
    fire(l -> l.onTimelineChanged(loaded, 1));
    if (gen != generation) return; // a listener prepared another source
    setState(pastEnd(positionMs) ? 4 : 3);
  }

  /** The position advances while ready and playing. */
  public void setPlayWhenReady(boolean play) {
    if (play == playWhenReady) return;
    boolean was = playing();
    rebase();
    playWhenReady = play;
    fire(l -> l.onPlayWhenReadyChanged(play, 1));
    fire(l -> l.onPlayerStateChanged(play, state));
    playingChanged(was);
  }

  /** Seeks to the position in ms; past the end of a loaded source the state becomes ended (4). */
  public void seekTo(long ms) {
    positionMs = ms;
    clockMs = SystemClock.elapsedRealtime();
    fire(l -> l.onPositionDiscontinuity(1));
    fire(l -> l.onPositionDiscontinuity(new PlayerCore.PositionState(), new PlayerCore.PositionState(), 1));
    fire(l -> l.onSeekProcessed());
    if (state >= 3) setState(pastEnd(ms) ? 4 : 3);
  }

  /** The manifest of the loaded source (an HlsManifest for HLS), or null. */
  public Object getCurrentManifest() {
    return timeline == null ? null : timeline.manifest;
  }

  public void setPlaybackParameters(PlaybackSpeedParams params) {
    rebase();
    parameters = params;
    fire(l -> l.onPlaybackParametersChanged(params));
  }

  public void stop() {
    generation++;
    setLoading(false);
    setState(1);
  }

  /** Ends the player: pending loads are dropped and the listeners hear no more. */
  public void release() {
    stop();
    listeners.clear();
  }

  public void setVolume(float volume) {
    fire(l -> l.onVolumeChanged(volume));
  }

  public long getCurrentPosition() {
    long p = positionMs;
    if (playing()) p += (long) ((SystemClock.elapsedRealtime() - clockMs) * parameters.speed);
    long d = timeline == null ? PlaybackTimeline.TIME_UNSET : timeline.durationMs;
    return d == PlaybackTimeline.TIME_UNSET ? p : Math.min(p, d);
  }

  private boolean pastEnd(long ms) {
    return timeline != null && timeline.durationMs != PlaybackTimeline.TIME_UNSET && ms >= timeline.durationMs;
  }

  private boolean playing() {
    return state == 3 && playWhenReady;
  }

  private void rebase() {
    positionMs = getCurrentPosition();
    clockMs = SystemClock.elapsedRealtime();
  }

  private void setState(int s) {
    if (s == state) return;
    boolean was = playing();
    rebase();
    state = s;
    fire(l -> l.onPlayerStateChanged(playWhenReady, s));
    fire(l -> l.onPlaybackStateChanged(s));
    playingChanged(was);
  }

  private void setLoading(boolean value) {
    if (value == loading) return;
    loading = value;
    fire(l -> l.onLoadingChanged(value));
    fire(l -> l.onIsLoadingChanged(value));
  }

  private void playingChanged(boolean was) {
    boolean now = playing();
    if (now != was) fire(l -> l.onIsPlayingChanged(now));
  }

  private void fire(Consumer<PlayerCore.PlayerListener> event) {
    for (PlayerCore.PlayerListener l : new ArrayList<>(listeners)) event.accept(l);
  }

  public static final class Builder {
    public Builder(Context context) {
    }

    /** No seek buttons here. */
    public Builder setSeekBackIncrementMs(long ms) {
      return this;
    }

    /** No seek buttons here. */
    public Builder setSeekForwardIncrementMs(long ms) {
      return this;
    }

    public Builder setBandwidthMeter(DefaultBandwidthMeter meter) {
      return this;
    }

    public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
      return this;
    }

    public Builder setLoadControl(DefaultLoadControl loadControl) {
      return this;
    }

    public ExoPlayer build() {
      return new ExoPlayer(this);
    }
  }
}
