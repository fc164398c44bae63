// Stand-in for ExoPlayer's SsMediaSource: its factory's sources load the SmoothStreaming manifest (fragments are not read: nothing is decoded).
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.source.MediaSource;

import unnamed.ByteSource;

public final class SsMediaSource {
  public static final class Factory extends MediaSource.ManifestFactory {
    public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, ByteSource.DataSourceFactory manifestFactory) {
      super(manifestFactory);
    }
  }
}
