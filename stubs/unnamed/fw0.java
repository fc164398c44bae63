// Stand-in for ExoPlayer's HlsMultivariantPlaylist: the variant playlists of an HLS master playlist.
package unnamed;

import android.net.Uri;

import java.util.List;

public final class fw0 {
  public final List<Uri> d; // variant playlist URIs, resolved against the master playlist's URI
  public final List<String> b_3; // the #EXT-X-STREAM-INF line of each variant, in the same order

  public fw0(List<Uri> variantUris, List<String> variantTags) {
    d = variantUris;
    b_3 = variantTags;
  }
}
