// Stand-in for ExoPlayer's Timeline: the loaded source's manifest and duration.
package unnamed;

public final class PlaybackTimeline {
  /** Duration not known (live or not given by the source). */
  public static final long TIME_UNSET = -9223372036854775807L;

  public final Object manifest;
  public final long durationMs;

  public PlaybackTimeline(Object manifest, long durationMs) {
    this.manifest = manifest;
    this.durationMs = durationMs;
  }
}
