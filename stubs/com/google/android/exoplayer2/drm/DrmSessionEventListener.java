// Stand-in for ExoPlayer's DrmSessionEventListener (type only; no DRM here).
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {}
