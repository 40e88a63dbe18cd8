// Stand-in for Tencent SuperPlayer's SuperPlayerDef (com.tencent.liteav.demo.superplayer, not served):
// the states a SuperPlayerView reports.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState {
        INIT,
        PLAYING,
        PAUSE,
        END
    }
}
