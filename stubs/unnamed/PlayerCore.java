// Stand-in for ExoPlayer's Player interface: the player's basic calls, its listener and the values its callbacks carry.
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public interface PlayerCore {
  /** Player.Listener: every callback is empty unless overridden. */
  interface PlayerListener {
    default void A(boolean isLoading) {} // loading changed (legacy)
    default void B(int reason) {} // position discontinuity (legacy)
    default void C(PositionState oldPosition, PositionState newPosition, int reason) {} // position discontinuity
    default void H(boolean isLoading) {} // is-loading changed
    default void J() {} // seek processed (legacy)
    default void K(float volume) {} // volume changed
    default void M(int playbackState) {} // playback state changed
    default void Q(boolean shuffleModeEnabled) {} // shuffle mode changed
    default void T(PlaybackError error) {} // player error
    default void V(ym2 tracks) {} // tracks changed
    default void W(PlayerCore player, EventSet events) {} // grouped events
    default void X(PlaybackError error) {} // player error changed
    default void Z(int volume, boolean muted) {} // device volume changed
    default void a(boolean skipSilence) {} // skip-silence changed
    default void a0(boolean playWhenReady, int playbackState) {} // player state changed (legacy)
    default void c0(MediaInfo mediaMetadata) {} // media metadata changed
    default void e(VideoDimensions videoSize) {} // video size changed
    default void e0(PlaybackTimeline timeline, int reason) {} // timeline changed
    default void g0() {} // first frame rendered
    default void i0(CommandSet commands) {} // available commands changed
    default void j0(DeviceInformation deviceInfo) {} // device info changed
    default void k(Metadata metadata) {} // timed metadata
    default void k0(boolean playWhenReady, int reason) {} // play-when-ready changed
    default void l(SubtitleCues cues) {} // cues
    default void l0(MediaEntry mediaItem, int reason) {} // media item transition
    default void m0(int width, int height) {} // surface size changed
    default void o0(boolean isPlaying) {} // is-playing changed
    default void p(int repeatMode) {} // repeat mode changed
    default void q(List cues) {} // cues (legacy list)
    default void u(PlaybackSpeedParams params) {} // playback parameters changed
    default void z(int reason) {} // playback suppression reason changed
  }

  /** A playback position, before or after a discontinuity (nothing reads it here). */
  final class PositionState {}

  /** The events of one batch. */
  final class EventSet {}

  /** The commands the player accepts. */
  final class CommandSet {}
}
