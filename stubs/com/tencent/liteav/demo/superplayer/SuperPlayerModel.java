// Stand-in for Tencent SuperPlayer's SuperPlayerModel (com.tencent.liteav.demo.superplayer, not
// served): what SuperPlayerView.playWithModel plays, a cloud video given by app id and video id.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
}
