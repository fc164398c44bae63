// Stand-in for ExoPlayer's PlaybackException type as taken by the error-changed callback.
package unnamed;

public interface PlayerFault {}
