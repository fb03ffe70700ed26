/*
 * Stand-in for cn.jzvd.JZVideoPlayerStandard of the app's customised JiaoZiVideoPlayer 6.x
 * (adds the static setOnBackListener). Only the members the app calls; see JZVideoPlayer.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** the listener the player's back button calls (through backPress(true)) */
    public static void setOnBackListener(onBackListener listener) {
        backListener = listener;
    }
}
