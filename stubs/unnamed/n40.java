// Stand-in for ExoPlayer's DefaultBandwidthMeter: estimates the bitrate from the transfers it is told of.
package unnamed;

import android.os.SystemClock;

public class n40 implements TransferListener {
  private long bytes, elapsedMs, startMs;
  private int open;

  @Override
  public synchronized void onTransferStart(ByteSource source, a00 spec) {
    if (open++ == 0) startMs = SystemClock.elapsedRealtime();
  }

  @Override
  public synchronized void onBytesTransferred(ByteSource source, a00 spec, int count) {
    bytes += count;
  }

  @Override
  public synchronized void onTransferEnd(ByteSource source, a00 spec) {
    if (--open == 0) elapsedMs += SystemClock.elapsedRealtime() - startMs;
  }

  /** Bits per second over the finished transfers, 0 before any. */
  public synchronized long getBitrateEstimate() {
    return elapsedMs == 0 ? 0 : bytes * 8000 / elapsedMs;
  }
}
