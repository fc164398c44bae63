// Stand-in for ExoPlayer's PlayerView: a FrameLayout for the player (no video is drawn, so it keeps nothing).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PlayerCore;

public class PlayerView extends FrameLayout {
  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPlayer(PlayerCore player) {
  }

  public void setUseController(boolean useController) {
  }
}
