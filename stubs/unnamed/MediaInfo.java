// Stand-in for ExoPlayer's MediaMetadata: metadata of a media item (none is read here).
package unnamed;

public final class MediaInfo {}
