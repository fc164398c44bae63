// Stand-in for ExoPlayer's ExoPlayer: a player that decodes nothing; it loads its source through the data sources, keeps state, position and speed, and tells its listeners.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ag0 implements PlayerCore {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<PlayerCore.PlayerListener> listeners = new ArrayList<>();
  private PlaybackTimeline timeline;
  private PlaybackSpeedParams speed = new PlaybackSpeedParams(1f);
  private int state = 1; // 1 idle, 2 buffering, 3 ready, 4 ended
  private int generation; // bumped by every prepare/stop; stale loads are dropped
  private boolean playWhenReady, loading;
  private long positionMs, clockMs; // position at clockMs (elapsed realtime)

  ag0(b builder) {}

  /** m: adds a listener. */
  public void m(PlayerCore.PlayerListener listener) {
    listeners.add(listener);
  }

  /** a: sets the source and prepares it from the start. */
  public void a(ff1 mediaSource) {
    w(mediaSource, true, true);
  }

  /** w: prepares the source: it is loaded on a background thread, the result is reported on the main thread. */
  public void w(ff1 mediaSource, boolean resetPosition, boolean resetState) {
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
        error = new PlaybackError(e instanceof mx0 ? 2004 : 2001, e instanceof kx0 ? e : new kx0(e, new a00(mediaSource.entry.uri)));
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
      fire(l -> l.X(error));
      fire(l -> l.T(error));
      setState(1);
      return;
    }
    timeline = loaded;
    fire(l -> l.e0(loaded, 1));
    if (gen != generation) return; // a listener prepared another source
    setState(pastEnd(positionMs) ? 4 : 3);
  }

  /** x: sets play-when-ready; the position advances while ready and playing. */
  public void x(boolean play) {
    if (play == playWhenReady) return;
    boolean was = playing();
    rebase();
    playWhenReady = play;
    fire(l -> l.k0(play, 1));
    fire(l -> l.a0(play, state));
    playingChanged(was);
  }

  /** t: seeks to the position in ms; past the end of a loaded source the state becomes ended (4). */
  public void t(long ms) {
    positionMs = ms;
    clockMs = SystemClock.elapsedRealtime();
    fire(l -> l.B(1));
    fire(l -> l.C(new PlayerCore.PositionState(), new PlayerCore.PositionState(), 1));
    fire(l -> l.J());
    if (state >= 3) setState(pastEnd(ms) ? 4 : 3);
  }

  /** A: the manifest of the loaded source (an HlsManifest for HLS), or null. */
  public Object A() {
    return timeline == null ? null : timeline.manifest;
  }

  /** b: sets the playback speed. */
  public void b(PlaybackSpeedParams params) {
    rebase();
    speed = params;
    fire(l -> l.u(params));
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
    fire(l -> l.K(volume));
  }

  public long getCurrentPosition() {
    long p = positionMs;
    if (playing()) p += (long) ((SystemClock.elapsedRealtime() - clockMs) * speed.a);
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
    fire(l -> l.a0(playWhenReady, s));
    fire(l -> l.M(s));
    playingChanged(was);
  }

  private void setLoading(boolean value) {
    if (value == loading) return;
    loading = value;
    fire(l -> l.A(value));
    fire(l -> l.H(value));
  }

  private void playingChanged(boolean was) {
    boolean now = playing();
    if (now != was) fire(l -> l.o0(now));
  }

  private void fire(Consumer<PlayerCore.PlayerListener> event) {
    for (PlayerCore.PlayerListener l : new ArrayList<>(listeners)) event.accept(l);
  }

  /** ExoPlayer.Builder. */
  public static final class b {
    public b(Context context) {
    }

    /** r: sets the seek-back increment in ms (no seek buttons here). */
    public b r(long ms) {
      return this;
    }

    /** s: sets the seek-forward increment in ms (no seek buttons here). */
    public b s(long ms) {
      return this;
    }

    /** p: sets the bandwidth meter. */
    public b p(n40 meter) {
      return this;
    }

    /** t: sets the track selector. */
    public b t(e70 trackSelector) {
      return this;
    }

    /** q: sets the load control. */
    public b q(v50 loadControl) {
      return this;
    }

    /** h: builds the player. */
    public ag0 h() {
      return new ag0(this);
    }
  }
}
