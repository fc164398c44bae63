// Stand-in for ExoPlayer's DefaultDashChunkSource: only its factory (segments are not read).
package com.google.android.exoplayer2.source.dash;

import unnamed.ByteSource;

public final class DefaultDashChunkSource {
  public static final class Factory {
    public Factory(ByteSource.DataSourceFactory dataSourceFactory) {
    }
  }
}
