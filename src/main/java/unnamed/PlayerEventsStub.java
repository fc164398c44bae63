/*
 * Holds one static no-op method for each player listener callback. Each method takes the listener
 * as its first parameter and ignores all its arguments, so calling any of them has no effect and
 * returns nothing. The deprecated entries keep older callback forms next to their replacements,
 * for example onLoadingChanged beside onIsLoadingChanged. There is no shared state, so the methods
 * can be called in any order and from any caller.
 */
package unnamed;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/** Stubs all listener for a player. */
public final class PlayerEventsStub {

  public static void onSurfaceSizeChanged(PlayerCore.PlayerListener player, int width, int height) {}

  public static void onTimelineChanged(
      PlayerCore.PlayerListener player, PlaybackTimeline timeline, int reason) {}

  public static void onVideoSizeChanged(PlayerCore.PlayerListener player, VideoDimensions videoSize) {}

  public static void onCues(PlayerCore.PlayerListener player, SubtitleCues cues) {}

  public static void onVolumeChanged(PlayerCore.PlayerListener player, float volume) {}

  public static void onAvailableCommandsChanged(PlayerCore.PlayerListener player, PlayerCore.CommandSet commands) {}

  public static void onPlayerError(PlayerCore.PlayerListener player, PlaybackError error) {}

  /**
   * Older form of onCues that takes a raw List of cues instead of a SubtitleCues object.
   */
  @Deprecated
  public static void onCuesList(PlayerCore.PlayerListener player, List cues) {}

  public static void onDeviceInfoChanged(PlayerCore.PlayerListener player, DeviceInformation deviceInfo) {}

  public static void onDeviceVolumeChanged(PlayerCore.PlayerListener player, int volume, boolean muted) {}

  /**
   * Aggregate callback that receives the source player and the set of events raised together,
   * alongside the individual callbacks.
   */
  public static void onEvents(PlayerCore.PlayerListener player, PlayerCore source, PlayerCore.EventSet events) {}

  public static void onIsLoadingChanged(PlayerCore.PlayerListener player, boolean isLoading) {}

  public static void onIsPlayingChanged(PlayerCore.PlayerListener player, boolean isPlaying) {}

  /**
   * Deprecated twin of onIsLoadingChanged, with the same boolean argument.
   */
  @Deprecated
  public static void onLoadingChanged(PlayerCore.PlayerListener player, boolean isLoading) {}

  public static void onMediaItemTransition(
      PlayerCore.PlayerListener player, MediaEntry mediaItem,
      int reason) {}

  public static void onMediaMetadataChanged(PlayerCore.PlayerListener player, MediaInfo mediaMetadata) {}

  public static void onMetadata(PlayerCore.PlayerListener player, Metadata metadata) {}

  public static void onPlayWhenReadyChanged(
      PlayerCore.PlayerListener player, boolean playWhenReady, int reason) {}

  public static void onPlaybackParametersChanged(PlayerCore.PlayerListener player, PlaybackSpeedParams parameters) {}

  public static void onPlaybackStateChanged(PlayerCore.PlayerListener player, int state) {}

  public static void onPlaybackSuppressionReasonChanged(PlayerCore.PlayerListener player, int reason) {}

  /**
   * Takes the same PlayerFault argument as onPlayerStateChanged below; neither one does anything
   * with it.
   */
  public static void onPlayerErrorChanged(PlayerCore.PlayerListener player, PlayerFault error) {}

  public static void onPlayerStateChanged(PlayerCore.PlayerListener player, PlayerFault error) {}

  /**
   * Combined legacy form that carries playWhenReady and state together. The non-deprecated
   * onPlayWhenReadyChanged and onPlaybackStateChanged report these separately.
   */
  @Deprecated
  public static void onPlayerStateChangedLegacy(PlayerCore.PlayerListener player, boolean playWhenReady, int state) {}

  /**
   * Legacy form with only a reason, unlike onPositionDiscontinuity, which also gets the old and
   * new position states.
   */
  @Deprecated
  public static void onPositionDiscontinuityLegacy(PlayerCore.PlayerListener player, int reason) {}

  public static void onPositionDiscontinuity(
      PlayerCore.PlayerListener player, PlayerCore.PositionState oldPosition, PlayerCore.PositionState newPosition, int reason) {}

  public static void onRenderedFirstFrame(PlayerCore.PlayerListener player) {}

  public static void onRepeatModeChanged(PlayerCore.PlayerListener player, int repeatMode) {}

  /**
   * Deprecated callback with no payload other than the listener.
   */
  @Deprecated
  public static void onSeekProcessed(PlayerCore.PlayerListener player) {}

  public static void onShuffleModeEnabledChanged(PlayerCore.PlayerListener player, boolean enabled) {}

  public static void onSkipSilenceEnabledChanged(PlayerCore.PlayerListener player, boolean enabled) {}

  public static void onTracksChanged(PlayerCore.PlayerListener player, Tracks tracks) {}
}
