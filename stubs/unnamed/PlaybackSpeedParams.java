// Stand-in for ExoPlayer's PlaybackParameters: the playback speed.
package unnamed;

public final class PlaybackSpeedParams {
  public final float a; // speed factor, 1 = normal

  public PlaybackSpeedParams(float speed) {
    a = speed;
  }
}
