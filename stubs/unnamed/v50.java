// Stand-in for ExoPlayer's DefaultLoadControl: the buffer durations (kept; nothing is buffered).
package unnamed;

public class v50 {
  public final int minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs;

  v50(a builder) {
    minBufferMs = builder.min;
    maxBufferMs = builder.max;
    bufferForPlaybackMs = builder.playback;
    bufferForPlaybackAfterRebufferMs = builder.rebuffer;
  }

  /** DefaultLoadControl.Builder. */
  public static final class a {
    int min = 50000, max = 50000, playback = 2500, rebuffer = 5000;

    /** c: sets min, max, for-playback and after-rebuffer buffer durations in ms. */
    public a c(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
      min = minBufferMs;
      max = maxBufferMs;
      playback = bufferForPlaybackMs;
      rebuffer = bufferForPlaybackAfterRebufferMs;
      return this;
    }

    /** b: builds the load control. */
    public v50 b() {
      return new v50(this);
    }
  }
}
