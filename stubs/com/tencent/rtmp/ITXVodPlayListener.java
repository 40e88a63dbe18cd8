// Stand-in for Tencent LiteAV's ITXVodPlayListener (com.tencent.rtmp, not served): receives a
// TXVodPlayer's events (2004 playback began, 2005 progress, 2006 ended) and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
