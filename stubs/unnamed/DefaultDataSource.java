// Stand-in for ExoPlayer's DefaultDataSource: reads file, content and android.resource URIs itself, the rest through its upstream source.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.google.android.exoplayer2.upstream.DataSpec;

public class DefaultDataSource extends DataSource {
  private final Context context;
  private final ByteSource upstream;
  private InputStream local;

  public DefaultDataSource(Context context, ByteSource upstream) {
    this.context = context;
    this.upstream = upstream;
  }

  @Override
  public long open(DataSpec spec) throws IOException {
    String scheme = spec.uri.getScheme();
    if (scheme == null || scheme.equals("file") || scheme.equals("content") || scheme.equals("android.resource")) {
      Uri uri = scheme == null ? Uri.fromFile(new File(spec.uri.getPath())) : spec.uri;
      // Ignores the spec's position and reports no length, unlike ExoPlayer, which seeks there and
      // reports known lengths.
      local = context.getContentResolver().openInputStream(uri);
      return -1;
    }
    return upstream.open(spec);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    return local != null ? local.read(buffer, offset, length) : upstream.read(buffer, offset, length);
  }

  @Override
  public void close() throws IOException {
    if (local != null) local.close();
    else upstream.close();
    local = null;
  }
}
