// Stand-in for ExoPlayer's HlsManifest: the master (multivariant) playlist of a loaded HLS source.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

public final class HlsManifest {
  public final HlsMultivariantPlaylist multivariantPlaylist;

  public HlsManifest(HlsMultivariantPlaylist multivariantPlaylist) {
    this.multivariantPlaylist = multivariantPlaylist;
  }
}
