// Stand-in for ExoPlayer's DefaultDashChunkSource: only its factory, holding the segment data source factory.
package com.google.android.exoplayer2.source.dash;

import unnamed.ByteSource;

public final class DefaultDashChunkSource {
  public static final class Factory {
    public final ByteSource.DataSourceFactory dataSourceFactory;

    public Factory(ByteSource.DataSourceFactory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }
  }
}
