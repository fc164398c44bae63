// Stand-in for ExoPlayer's DefaultTrackSelector: there are no decoded tracks to choose from here.
package unnamed;

import android.content.Context;

public class e70 {
  public e70(Context context) {}
}
