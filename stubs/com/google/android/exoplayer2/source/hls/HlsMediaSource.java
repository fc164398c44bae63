// Stand-in for ExoPlayer's HlsMediaSource: loads the playlist; a master playlist's variants go into the manifest, a media playlist's #EXTINF durations (with #EXT-X-ENDLIST) give the duration.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

import unnamed.ByteSource;
import unnamed.MediaEntry;
import unnamed.PlaybackTimeline;

public final class HlsMediaSource extends MediaSource {
  HlsMediaSource(MediaEntry entry, ByteSource.DataSourceFactory factory) {
    super(entry, factory);
  }

  @Override
  public PlaybackTimeline load() throws IOException {
    List<Uri> uris = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    String tag = null;
    double seconds = 0;
    boolean ended = false;
    for (String line : readText().split("\n")) {
      line = line.trim();
      if (line.startsWith("#EXT-X-STREAM-INF")) {
        tag = line;
      } else if (line.startsWith("#EXTINF:")) {
        seconds += Double.parseDouble(line.substring(8).split(",")[0]);
      } else if (line.equals("#EXT-X-ENDLIST")) {
        ended = true;
      } else if (tag != null && !line.isEmpty() && !line.startsWith("#")) {
        uris.add(Uri.parse(URI.create(entry.uri.toString()).resolve(line).toString()));
        tags.add(tag);
        tag = null;
      }
    }
    // A media playlist is its own single variant, without a variant tag.
    if (uris.isEmpty()) uris.add(entry.uri);
    return new PlaybackTimeline(new HlsManifest(new HlsMultivariantPlaylist(uris, tags)),
        ended ? (long) (seconds * 1000) : PlaybackTimeline.TIME_UNSET);
  }

  public static final class Factory {
    private final ByteSource.DataSourceFactory factory;

    public Factory(ByteSource.DataSourceFactory factory) {
      this.factory = factory;
    }

    /** Preparing from the playlist alone is the only way here: segments are not read. */
    public Factory setAllowChunklessPreparation(boolean allow) {
      return this;
    }

    public HlsMediaSource createMediaSource(MediaEntry entry) {
      return new HlsMediaSource(entry, factory);
    }
  }
}
