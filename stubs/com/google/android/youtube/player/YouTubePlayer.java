// Stand-in for the YouTube player API's player and its listener types.
package com.google.android.youtube.player;

import unnamed.InitResult;

public interface YouTubePlayer {

    // Loads the video with this id and starts playing it.
    void loadVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, InitResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /** Why playback failed (nothing fails here, so none is made). */
    enum ErrorReason {}
}
