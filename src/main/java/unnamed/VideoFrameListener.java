/*
 * Receives a rendered frame's presentation and release times together with its formats.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {

  void onFrameRendered(
      long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat);
}
