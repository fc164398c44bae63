// Stand-in for ExoPlayer's DefaultHttpDataSource: reads a URI over HttpURLConnection with its factory's user agent, timeouts, redirects and headers.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class p50 extends DataSource {
  private final b factory;
  private a00 spec;
  private HttpURLConnection conn;
  private InputStream in;

  p50(b factory) {
    this.factory = factory;
  }

  @Override
  public long open(a00 spec) throws IOException {
    this.spec = spec;
    try {
      URL url = new URL(spec.uri.toString());
      for (int hops = 0; ; hops++) {
        conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(factory.connectTimeoutMs);
        conn.setReadTimeout(factory.readTimeoutMs);
        // HttpURLConnection follows same-protocol redirects only; cross-protocol ones are followed here.
        conn.setInstanceFollowRedirects(!factory.crossProtocolRedirects);
        for (Map.Entry<String, String> h : factory.headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
        if (factory.userAgent != null) conn.setRequestProperty("User-Agent", factory.userAgent);
        int code = conn.getResponseCode();
        String location = conn.getHeaderField("Location");
        if (factory.crossProtocolRedirects && code >= 300 && code < 400 && location != null && hops < 20) {
          conn.disconnect();
          url = new URL(url, location);
          continue;
        }
        if (code < 200 || code > 299) {
          String message = conn.getResponseMessage();
          close();
          throw new mx0(code, message, spec);
        }
        in = conn.getInputStream();
        break;
      }
    } catch (kx0 e) {
      throw e;
    } catch (IOException e) {
      close();
      throw new kx0(e, spec);
    }
    return conn.getContentLengthLong();
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      return in.read(buffer, offset, length);
    } catch (IOException e) {
      throw new kx0(e, spec);
    }
  }

  @Override
  public void close() throws IOException {
    if (in != null) {
      in.close();
      in = null;
    }
    if (conn != null) {
      conn.disconnect();
      conn = null;
    }
  }

  /** DefaultHttpDataSource.Factory: the settings each new source uses. */
  public static final class b implements jx0 {
    String userAgent;
    int connectTimeoutMs = 8000;
    int readTimeoutMs = 8000;
    boolean crossProtocolRedirects;
    final Map<String, String> headers = new HashMap<>();

    /** g: sets the user agent. */
    public b g(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    /** d: sets the connect timeout in ms. */
    public b d(int ms) {
      connectTimeoutMs = ms;
      return this;
    }

    /** f: sets the read timeout in ms. */
    public b f(int ms) {
      readTimeoutMs = ms;
      return this;
    }

    /** c: allows redirects between http and https. */
    public b c(boolean allow) {
      crossProtocolRedirects = allow;
      return this;
    }

    /** e: sets the request headers sent with every request. */
    public b e(Map<String, String> requestHeaders) {
      headers.clear();
      headers.putAll(requestHeaders);
      return this;
    }

    @Override
    public p50 create() {
      return new p50(this);
    }
  }
}
