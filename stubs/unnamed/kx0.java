// Stand-in for ExoPlayer's HttpDataSource.HttpDataSourceException: a source could not be read.
package unnamed;

import java.io.IOException;

public class kx0 extends IOException {
  public final a00 b; // the spec that failed

  public kx0(IOException cause, a00 spec) {
    super(cause);
    b = spec;
  }

  public kx0(String message, a00 spec) {
    super(message);
    b = spec;
  }
}
