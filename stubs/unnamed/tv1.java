// Stand-in for ExoPlayer's ProgressiveMediaSource: a single media file, checked by opening it (not decoded).
package unnamed;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSpec;

public class tv1 extends ff1 {
  tv1(MediaEntry entry, ByteSource.DataSourceFactory factory) {
    super(entry, factory);
  }

  @Override
  public PlaybackTimeline load() throws IOException {
    ByteSource source = factory.create();
    try {
      source.open(new DataSpec(entry.uri));
    } finally {
      source.close();
    }
    return new PlaybackTimeline(null, PlaybackTimeline.TIME_UNSET);
  }

  /** ProgressiveMediaSource.Factory. */
  public static final class b {
    private final ByteSource.DataSourceFactory factory;

    public b(ByteSource.DataSourceFactory factory) {
      this.factory = factory;
    }

    /** b: the source for the entry. */
    public tv1 b(MediaEntry entry) {
      return new tv1(entry, factory);
    }
  }
}
