// Stand-in for ExoPlayer's DefaultExtractorsFactory: nothing is extracted, so the settings are not kept.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
  public DefaultExtractorsFactory setTsExtractorMode(int mode) {
    return this;
  }

  public DefaultExtractorsFactory setTsExtractorFlags(int flags) {
    return this;
  }
}
