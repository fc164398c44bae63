// Stand-in for ExoPlayer's HlsMultivariantPlaylist: the variant playlists of an HLS master playlist.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import java.util.List;

public final class HlsMultivariantPlaylist {
  public final List<Uri> mediaPlaylistUrls; // variant playlist URIs, resolved against the master playlist's URI
  public final List<String> tags; // the #EXT-X-STREAM-INF line of each variant, in the same order

  public HlsMultivariantPlaylist(List<Uri> variantUris, List<String> variantTags) {
    mediaPlaylistUrls = variantUris;
    tags = variantTags;
  }
}
