// Stand-in for ExoPlayer's DefaultTrackSelector: there are no decoded tracks to choose from here.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
  public DefaultTrackSelector(Context context) {}
}
