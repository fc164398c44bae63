// Stand-in for ExoPlayer's DefaultBandwidthMeter: nothing reads a bitrate estimate here, so it measures none.
package unnamed;

public class n40 implements TransferListener {
}
