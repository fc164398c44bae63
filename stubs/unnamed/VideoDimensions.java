// Stand-in for ExoPlayer's VideoSize: the video's height (no video is decoded, so none is made).
package unnamed;

public final class VideoDimensions {
  public int height; // in pixels
}
