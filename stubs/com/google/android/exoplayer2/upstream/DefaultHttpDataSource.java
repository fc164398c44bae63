// Stand-in for ExoPlayer's DefaultHttpDataSource: reads a URI over HttpURLConnection with its factory's user agent, timeouts, redirects and headers.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.DataSource;

public class DefaultHttpDataSource extends DataSource implements HttpDataSource {
  private final Factory factory;
  private DataSpec spec;
  private HttpURLConnection conn;
  private InputStream in;

  DefaultHttpDataSource(Factory factory) {
    this.factory = factory;
  }

  @Override
  public long open(DataSpec spec) throws IOException {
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
        // Unlike ExoPlayer, no Range or Accept-Encoding header is sent, so the whole resource is
        // always requested with the connection's own encoding.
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
          throw new InvalidResponseCodeException(code, message, spec);
        }
        in = conn.getInputStream();
        break;
      }
    } catch (HttpDataSourceException e) {
      throw e;
    } catch (IOException e) {
      close();
      throw new HttpDataSourceException(e, spec);
    }
    return conn.getContentLengthLong();
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      return in.read(buffer, offset, length);
    } catch (IOException e) {
      throw new HttpDataSourceException(e, spec);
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

  /** The settings each new source uses. */
  public static final class Factory implements HttpDataSource.Factory {
    String userAgent;
    int connectTimeoutMs = 8000;
    int readTimeoutMs = 8000;
    boolean crossProtocolRedirects;
    final Map<String, String> headers = new HashMap<>();

    public Factory setUserAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Factory setConnectTimeoutMs(int ms) {
      connectTimeoutMs = ms;
      return this;
    }

    public Factory setReadTimeoutMs(int ms) {
      readTimeoutMs = ms;
      return this;
    }

    /** Allows redirects between http and https. */
    public Factory setAllowCrossProtocolRedirects(boolean allow) {
      crossProtocolRedirects = allow;
      return this;
    }

    /** Sets the request headers sent with every request. */
    public Factory setDefaultRequestProperties(Map<String, String> requestHeaders) {
      headers.clear();
      headers.putAll(requestHeaders);
      return this;
    }

    @Override
    public DefaultHttpDataSource create() {
      return new DefaultHttpDataSource(this);
    }
  }
}
