// Stand-in for ExoPlayer's ExoPlaybackException: a playback failure with an error code and its cause.
package unnamed;

public class PlaybackError extends Exception implements PlayerFault {
  public final int errorCode; // 2001: no connection, 2004: a bad HTTP status

  public PlaybackError(int code, Throwable cause) {
    super("Source error " + code, cause);
    errorCode = code;
  }
}
