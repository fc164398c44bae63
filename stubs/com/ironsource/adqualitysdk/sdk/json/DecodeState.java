// Stand-in for IronSource Ad Quality's string-decoder state: the lock and read position JsonUtils.decode uses.
package com.ironsource.adqualitysdk.sdk.json;

final class DecodeState {
  static final Object LOCK = new Object();
  static int position;
}
