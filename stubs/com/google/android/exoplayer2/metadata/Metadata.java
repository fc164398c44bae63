// Stand-in for ExoPlayer's Metadata: timed metadata of a stream (none comes from a player that decodes nothing).
package com.google.android.exoplayer2.metadata;

public final class Metadata {}
