// Stand-in for ExoPlayer's DashMediaSource: loads the DASH manifest (segments are not read: nothing is decoded).
package com.google.android.exoplayer2.source.dash;

import unnamed.ByteSource;
import unnamed.MediaEntry;
import unnamed.ff1;

public final class DashMediaSource extends ff1 {
  DashMediaSource(MediaEntry entry, ByteSource.DataSourceFactory manifestFactory) {
    super(entry, manifestFactory);
  }

  public static final class Factory {
    private final DefaultDashChunkSource.Factory chunkSourceFactory;
    private final ByteSource.DataSourceFactory manifestFactory;

    public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, ByteSource.DataSourceFactory manifestFactory) {
      this.chunkSourceFactory = chunkSourceFactory;
      this.manifestFactory = manifestFactory;
    }

    /** a: the source for the entry. */
    public DashMediaSource a(MediaEntry entry) {
      return new DashMediaSource(entry, manifestFactory);
    }
  }
}
