// Stand-in for Tencent SuperPlayer's PlayInfoParams
// (com.tencent.liteav.demo.superplayer.model.protocol, not served): what a play information request
// asks for; equal when app id, file id and video id are, so callers can key caches on it.
package com.tencent.liteav.demo.superplayer.model.protocol;

import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import java.util.Objects;

public class PlayInfoParams {
    public int appId;
    public String fileId;
    public SuperPlayerVideoId videoId;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlayInfoParams)) return false;
        PlayInfoParams other = (PlayInfoParams) o;
        return appId == other.appId && Objects.equals(fileId, other.fileId) && Objects.equals(videoId, other.videoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, fileId, videoId);
    }
}
