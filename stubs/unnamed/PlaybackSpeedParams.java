// Stand-in for ExoPlayer's PlaybackParameters: the playback speed.
package unnamed;

public final class PlaybackSpeedParams {
  public final float speed; // speed factor, 1 = normal

  public PlaybackSpeedParams(float speed) {
    this.speed = speed;
  }
}
