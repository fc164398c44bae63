// Stand-in for ExoPlayer's DecoderCounters: a decoder's counters (type only; nothing is decoded here).
package unnamed;

public final class DecoderStats {}
