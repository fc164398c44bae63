// Stand-in for ExoPlayer's VideoSize: width and height of the video.
package unnamed;

public final class VideoDimensions {
  public final int a; // width in pixels
  public final int b; // height in pixels

  public VideoDimensions(int width, int height) {
    a = width;
    b = height;
  }
}
