// Stand-in for ExoPlayer's DataSpec: the URI a data source is asked to open.
package unnamed;

import android.net.Uri;

public final class a00 {
  public final Uri uri;

  public a00(Uri uri) {
    this.uri = uri;
  }
}
