// Stand-in for ExoPlayer's DecoderReuseEvaluation: whether a decoder was reused (type only; nothing is decoded here).
package unnamed;

public final class DecoderReuseInfo {}
