// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): knows the player now in full screen, so a back press can
// return it to its place.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer fullscreenPlayer;

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Leaves full screen if a player of this context is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null || player.getContext() != context) return false;
        player.quitWindowFullscreen();
        return true;
    }
}
