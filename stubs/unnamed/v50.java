// Stand-in for ExoPlayer's DefaultLoadControl: nothing is buffered, so the buffer durations are not kept.
package unnamed;

public class v50 {
  /** DefaultLoadControl.Builder. */
  public static final class a {
    /** c: sets min, max, for-playback and after-rebuffer buffer durations in ms. */
    public a c(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
      return this;
    }

    /** b: builds the load control. */
    public v50 b() {
      return new v50();
    }
  }
}
