// Stand-in for ExoPlayer's MediaSource: a media entry and the data sources it is loaded through; by default loading reads the whole resource (a manifest).
package com.google.android.exoplayer2.source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSpec;

import unnamed.ByteSource;
import unnamed.MediaEntry;
import unnamed.PlaybackTimeline;

public class MediaSource {
  public final MediaEntry entry;
  protected final ByteSource.DataSourceFactory factory;

  protected MediaSource(MediaEntry entry, ByteSource.DataSourceFactory factory) {
    this.entry = entry;
    this.factory = factory;
  }

  /** Loads the source (off the main thread) and returns its timeline; a read failure throws. */
  public PlaybackTimeline load() throws IOException {
    readText();
    return new PlaybackTimeline(null, PlaybackTimeline.TIME_UNSET);
  }

  /** Reads the entry's whole resource as text. */
  protected String readText() throws IOException {
    ByteSource source = factory.create();
    try {
      source.open(new DataSpec(entry.uri));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = source.read(buf, 0, buf.length)) != -1; ) out.write(buf, 0, n);
      return out.toString("UTF-8");
    } finally {
      source.close();
    }
  }

  /** The factory of DASH and SmoothStreaming sources: each loads its manifest. */
  public static class ManifestFactory {
    private final ByteSource.DataSourceFactory factory;

    protected ManifestFactory(ByteSource.DataSourceFactory factory) {
      this.factory = factory;
    }

    public MediaSource createMediaSource(MediaEntry entry) {
      return new MediaSource(entry, factory);
    }
  }
}
