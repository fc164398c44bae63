// Stand-in for ExoPlayer's BandwidthMeter (type only), with its event listener type.
package unnamed;

public interface TransferMonitor {
  interface EventListener {}
}
