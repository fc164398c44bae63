// Stand-in for IronSource's (obfuscated) image loader: a(url) gives an Outcome with a Drawable or a failure.
package com.ironsource.sdk.utils.a;

public interface d {
  Object a(String url);
}
