// Stand-in for ExoPlayer's DefaultBandwidthMeter: nothing reads a bitrate estimate here, so it measures none.
package com.google.android.exoplayer2.upstream;

import unnamed.TransferListener;

public class DefaultBandwidthMeter implements TransferListener {
}
