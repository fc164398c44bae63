// Stand-in for ExoPlayer's Player interface: the player's basic calls, its listener and the values its callbacks carry.
package unnamed;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public interface PlayerCore {
  /** Player.Listener: every callback is empty unless overridden. */
  interface PlayerListener {
    default void onLoadingChanged(boolean isLoading) {} // legacy
    default void onPositionDiscontinuity(int reason) {} // legacy
    default void onPositionDiscontinuity(PositionState oldPosition, PositionState newPosition, int reason) {}
    default void onIsLoadingChanged(boolean isLoading) {}
    default void onSeekProcessed() {} // legacy
    default void onVolumeChanged(float volume) {}
    default void onPlaybackStateChanged(int playbackState) {}
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    default void onPlayerError(PlaybackError error) {}
    default void onTracksChanged(Tracks tracks) {}
    default void onEvents(PlayerCore player, EventSet events) {}
    default void onPlayerErrorChanged(PlaybackError error) {}
    default void onDeviceVolumeChanged(int volume, boolean muted) {}
    default void onSkipSilenceEnabledChanged(boolean skipSilence) {}
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {} // legacy
    default void onMediaMetadataChanged(MediaInfo mediaMetadata) {}
    default void onVideoSizeChanged(VideoDimensions videoSize) {}
    default void onTimelineChanged(PlaybackTimeline timeline, int reason) {}
    default void onRenderedFirstFrame() {}
    default void onAvailableCommandsChanged(CommandSet commands) {}
    default void onDeviceInfoChanged(DeviceInformation deviceInfo) {}
    default void onMetadata(Metadata metadata) {}
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onCues(SubtitleCues cues) {}
    default void onMediaItemTransition(MediaEntry mediaItem, int reason) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onRepeatModeChanged(int repeatMode) {}
    default void onCues(List cues) {} // legacy list
    default void onPlaybackParametersChanged(PlaybackSpeedParams params) {}
    default void onPlaybackSuppressionReasonChanged(int reason) {}
  }

  /** A playback position, before or after a discontinuity (nothing reads it here). */
  final class PositionState {}

  /** The events of one batch. */
  final class EventSet {}

  /** The commands the player accepts. */
  final class CommandSet {}
}
