// Stand-in for ExoPlayer's HlsManifest: the master (multivariant) playlist of a loaded HLS source.
package com.google.android.exoplayer2.source.hls;

import unnamed.fw0;

public final class HlsManifest {
  public final fw0 a; // the multivariant playlist

  public HlsManifest(fw0 multivariantPlaylist) {
    a = multivariantPlaylist;
  }
}
