// Stand-in for ExoPlayer's DefaultSsChunkSource: only its factory (fragments are not read).
package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.ByteSource;

public final class DefaultSsChunkSource {
  public static final class Factory {
    public Factory(ByteSource.DataSourceFactory dataSourceFactory) {
    }
  }
}
