// Stand-in for ExoPlayer's Tracks: the tracks of the current item (none are decoded here).
package com.google.android.exoplayer2;

public final class Tracks {}
