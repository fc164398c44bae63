// Stand-in for ExoPlayer's CueGroup: subtitle cues (none come from a player that decodes nothing).
package unnamed;

public final class SubtitleCues {}
