// Stand-in for Tencent SuperPlayer's SuperPlayerVideoId (com.tencent.liteav.demo.superplayer, not
// served): a cloud video's file id and its play signature; equal when both are.
package com.tencent.liteav.demo.superplayer;

import java.util.Objects;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SuperPlayerVideoId)) return false;
        SuperPlayerVideoId other = (SuperPlayerVideoId) o;
        return Objects.equals(fileId, other.fileId) && Objects.equals(pSign, other.pSign);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileId, pSign);
    }
}
