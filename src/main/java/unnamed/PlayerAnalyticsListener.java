/*
 * Single callback contract that merges player engine, media, transfer monitor and ExoPlayer DRM
 * session events with playback analytics callbacks. These include decoder setup and release, audio
 * and video format changes, dropped frames, rendering milestones, track changes, codec errors and
 * buffering progress. An implementer must handle every method from all the merged interfaces.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

public interface PlayerAnalyticsListener extends PlayerEngine.EventListener, MediaEventListener,
        TransferMonitor.EventListener, com.google.android.exoplayer2.drm.DrmSessionEventListener {
    /**
     * Supplies the Looper on which the attached player runs.
     */
    void onPlayerAttached(PlayerEngine player, Looper looper);
    /**
     * Receives the time the decoder became ready and how long its setup took, both in
     * milliseconds.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
                                   long initializationDurationMs);
    void onAudioDisabled(DecoderStats decoderCounters);
    void onAudioEnabled(DecoderStats decoderCounters);
    void onVideoDecoderReleased(String decoderName);
    void onAudioFormatChanged(AudioFormatInfo format);
    void onAudioSinkUnderrun(long bufferSize,
                                                 int bufferSizeMs);
    void onAudioDecoderReleased(String decoderName);

    void onVideoEnabled(DecoderStats decoderCounters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                   long initializationDurationMs);

    void onVideoInputFormatChanged(TrackFormat format,
                                                       DecoderReuseInfo decoderReuseEvaluation);

    /**
     * Reports how many frames were dropped over the given elapsed milliseconds.
     */
    void onDroppedFrames(int count, long elapsedMs);


    void onVideoDisabled(DecoderStats decoderCounters);

    /**
     * Passes the full list of available entries together with the one currently selected.
     */
    void onTracksChanged(List<TrackList.Entry> trackSelections, TrackList.Entry selectedTrack);
    void onRenderingStarted();
    void onVideoError(Exception videoCodecError);
    void onRenderedFirstFrame(Object output,
                              long renderTimeMs);
    void onAudioError(Exception audioCodecError);

    void onVideoffStarted(long renderTimeMs);

    void onVideoFormatChanged(TrackFormat format,
                              DecoderReuseInfo decoderReuseEvaluation);

    void onDrmError(Exception drmError);

    /**
     * Primary progress is an int while secondary progress and duration are longs.
     */
    void onBufferingUpdate(int primaryPercent, long secondaryPercent,
                           long duration);

}
