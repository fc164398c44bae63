// Stand-in for IronSource's (obfuscated) connection factory: opens a stream for a URL.
package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;

interface a {
  InputStream a(String url) throws IOException;
}
