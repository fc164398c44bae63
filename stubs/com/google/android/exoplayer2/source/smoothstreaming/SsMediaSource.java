// Stand-in for ExoPlayer's SsMediaSource: loads the SmoothStreaming manifest (fragments are not read: nothing is decoded).
package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.ByteSource;
import unnamed.MediaEntry;
import unnamed.ff1;

public final class SsMediaSource extends ff1 {
  SsMediaSource(MediaEntry entry, ByteSource.DataSourceFactory manifestFactory) {
    super(entry, manifestFactory);
  }

  public static final class Factory {
    private final DefaultSsChunkSource.Factory chunkSourceFactory;
    private final ByteSource.DataSourceFactory manifestFactory;

    public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, ByteSource.DataSourceFactory manifestFactory) {
      this.chunkSourceFactory = chunkSourceFactory;
      this.manifestFactory = manifestFactory;
    }

    /** a: the source for the entry. */
    public SsMediaSource a(MediaEntry entry) {
      return new SsMediaSource(entry, manifestFactory);
    }
  }
}
