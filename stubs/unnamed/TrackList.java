// Stand-in for ExoPlayer's track selection array (type only), with its entry type.
package unnamed;

public final class TrackList {
  public static final class Entry {}
}
