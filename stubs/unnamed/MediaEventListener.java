// Stand-in for ExoPlayer's MediaSourceEventListener (type only).
package unnamed;

public interface MediaEventListener {}
