// Stand-in for ExoPlayer's Tracks: the tracks of the current item (none are decoded here).
package unnamed;

public final class ym2 {}
