// Stand-in for ExoPlayer's DefaultLoadControl: nothing is buffered, so the buffer durations are not kept.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
  public static final class Builder {
    /** Sets min, max, for-playback and after-rebuffer buffer durations in ms. */
    public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
      return this;
    }

    public DefaultLoadControl build() {
      return new DefaultLoadControl();
    }
  }
}
