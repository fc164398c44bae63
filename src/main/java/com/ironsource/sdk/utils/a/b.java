/*
 * Opens an input stream for a URL string through java.net.URL and rejects a null argument or a
 * null stream; the private constructor leaves INSTANCE as the only instance.
 */
package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import unnamed.NullChecks;

final class b implements a {

  public static final b INSTANCE = new b();

  private b() {
  }

  @Override
  public final InputStream a(String url) throws IOException {
    NullChecks.checkParameter(url, "url");
    InputStream openStream = new URL(url).openStream();
    NullChecks.checkExpression(openStream, "URL(url).openStream()");
    return openStream;
  }
}
