// Stand-in for ExoPlayer's ProgressiveMediaSource: a single media file, checked by opening it (not decoded).
package com.google.android.exoplayer2.source;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSpec;

import unnamed.ByteSource;
import unnamed.MediaEntry;
import unnamed.PlaybackTimeline;

/**
 * Only opening is checked and the duration stays unset, unlike ExoPlayer, which reads the duration
 * from the extracted media.
 */
public class ProgressiveMediaSource extends MediaSource {
  ProgressiveMediaSource(MediaEntry entry, ByteSource.DataSourceFactory factory) {
    super(entry, factory);
  }

  @Override
  public PlaybackTimeline load() throws IOException {
    ByteSource source = factory.create();
    try {
      source.open(new DataSpec(entry.uri));
    } finally {
      source.close();
    }
    return new PlaybackTimeline(null, PlaybackTimeline.TIME_UNSET);
  }

  public static final class Factory {
    private final ByteSource.DataSourceFactory factory;

    public Factory(ByteSource.DataSourceFactory factory) {
      this.factory = factory;
    }

    public ProgressiveMediaSource createMediaSource(MediaEntry entry) {
      return new ProgressiveMediaSource(entry, factory);
    }
  }
}
