// Stand-in for ExoPlayer's DefaultDataSource: reads file, content and android.resource URIs itself, the rest through its upstream source.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DefaultDataSource extends DataSource {
  private final Context context;
  private final ByteSource upstream;
  private ByteSource current;
  private InputStream local;
  private a00 spec;

  public DefaultDataSource(Context context, ByteSource upstream) {
    this.context = context;
    this.upstream = upstream;
  }

  @Override
  public void addTransferListener(TransferListener listener) {
    super.addTransferListener(listener);
    upstream.addTransferListener(listener);
  }

  @Override
  public long open(a00 spec) throws IOException {
    this.spec = spec;
    String scheme = spec.uri.getScheme();
    if (scheme == null || scheme.equals("file") || scheme.equals("content") || scheme.equals("android.resource")) {
      Uri uri = scheme == null ? Uri.fromFile(new File(spec.uri.getPath())) : spec.uri;
      local = context.getContentResolver().openInputStream(uri);
      transferStarted(spec);
      return -1;
    }
    current = upstream;
    return upstream.open(spec);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (local == null) return current.read(buffer, offset, length);
    int n = local.read(buffer, offset, length);
    if (n > 0) bytesTransferred(spec, n);
    return n;
  }

  @Override
  public Uri getUri() {
    return local != null ? spec.uri : current == null ? null : current.getUri();
  }

  @Override
  public void close() throws IOException {
    if (local != null) {
      local.close();
      local = null;
      transferEnded(spec);
    } else if (current != null) {
      current.close();
      current = null;
    }
  }
}
