// Stand-in for ExoPlayer's Format: a track's format (type only; nothing is decoded here).
package unnamed;

public final class TrackFormat {}
