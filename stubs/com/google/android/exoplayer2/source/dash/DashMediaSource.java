// Stand-in for ExoPlayer's DashMediaSource: its factory's sources load the DASH manifest (segments are not read: nothing is decoded).
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.MediaSource;

import unnamed.ByteSource;

public final class DashMediaSource {
  public static final class Factory extends MediaSource.ManifestFactory {
    public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, ByteSource.DataSourceFactory manifestFactory) {
      super(manifestFactory);
    }
  }
}
