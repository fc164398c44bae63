// Stand-in for ExoPlayer's SeekMap: maps a time to the positions a seek reads from.
package unnamed;

public interface SeekMap {
  boolean isSeekable();

  long getDurationUs();

  SeekPoints getSeekPoints(long timeUs);

  /** One seek point, or two that bracket the requested time. */
  final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint point) {
      this(point, point);
    }

    public SeekPoints(SeekPoint first, SeekPoint second) {
      this.first = first;
      this.second = second;
    }
  }
}
