// Stand-in for ExoPlayer's DefaultSsChunkSource: only its factory, holding the fragment data source factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.ByteSource;

public final class DefaultSsChunkSource {
  public static final class Factory {
    public final ByteSource.DataSourceFactory dataSourceFactory;

    public Factory(ByteSource.DataSourceFactory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }
  }
}
