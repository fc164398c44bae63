// Stand-in for ExoPlayer's Format of an audio track (type only; nothing is decoded here).
package unnamed;

public final class AudioFormatInfo {}
