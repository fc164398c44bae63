// Stand-in for ExoPlayer's RtspMediaSource: asks the RTSP server for OPTIONS and checks it answers 2xx (no media is received).
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;

import unnamed.MediaEntry;
import unnamed.PlaybackTimeline;

public final class RtspMediaSource extends MediaSource {
  RtspMediaSource(MediaEntry entry) {
    super(entry, null);
  }

  @Override
  public PlaybackTimeline load() throws IOException {
    Uri uri = entry.uri;
    String status;
    try (Socket socket = new Socket()) {
      socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554), 15000);
      socket.setSoTimeout(15000);
      // Only OPTIONS is sent, unlike ExoPlayer's RtspMediaSource, which goes on to DESCRIBE, SETUP
      // and PLAY to receive media.
      socket.getOutputStream().write(("OPTIONS " + uri + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").getBytes("UTF-8"));
      status = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
    } catch (IOException e) {
      throw new HttpDataSourceException(e, new DataSpec(uri));
    }
    if (status == null || !status.matches("RTSP/1\\.0 2\\d\\d.*")) throw new HttpDataSourceException("RTSP answer: " + status, new DataSpec(uri));
    return new PlaybackTimeline(null, PlaybackTimeline.TIME_UNSET);
  }

  public static final class Factory {
    public RtspMediaSource createMediaSource(MediaEntry entry) {
      return new RtspMediaSource(entry);
    }
  }
}
