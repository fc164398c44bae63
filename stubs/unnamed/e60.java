// Stand-in for ExoPlayer's DefaultRenderersFactory: no renderers exist, as nothing is decoded.
package unnamed;

import android.content.Context;

public class e60 {
  public e60(Context context) {}
}
