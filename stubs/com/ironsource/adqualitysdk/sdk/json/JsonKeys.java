// Stand-in for IronSource Ad Quality's JSON key names.
package com.ironsource.adqualitysdk.sdk.json;

final class JsonKeys {
  /** The key that the "stripping" copy and merge drop. */
  static final String STRIPPED_KEY = "stripped";
}
