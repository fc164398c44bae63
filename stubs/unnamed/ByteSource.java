// Stand-in for ExoPlayer's DataSource interface: a readable source of bytes at a URI.
package unnamed;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface ByteSource {
  /** Opens the source; returns its length in bytes, or -1 if unknown. */
  long open(DataSpec spec) throws IOException;

  /** Reads up to length bytes; -1 at the end. */
  int read(byte[] buffer, int offset, int length) throws IOException;

  void close() throws IOException;

  /** DataSource.Factory: makes a new source for each load. */
  interface DataSourceFactory {
    ByteSource create();
  }
}
