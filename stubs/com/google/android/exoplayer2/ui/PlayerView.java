// Stand-in for ExoPlayer's PlayerView: a FrameLayout that holds the player (no video is drawn).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PlayerCore;

public class PlayerView extends FrameLayout {
  private PlayerCore player;
  private boolean useController = true;

  public PlayerView(Context context) {
    super(context);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPlayer(PlayerCore player) {
    this.player = player;
  }

  public void setUseController(boolean useController) {
    this.useController = useController;
  }
}
