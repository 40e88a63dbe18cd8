// Stand-in for Tencent SuperPlayer's PlayInfoProtocolV4
// (com.tencent.liteav.demo.superplayer.model.protocol, not served). The real class asks Tencent's
// cloud video service for a file's play URL; that service can't be had, so this plain stand-in
// answers every request, on the main thread, with an error saying so, and holds no URL or token.
package com.tencent.liteav.demo.superplayer.model.protocol;

import android.os.Handler;
import android.os.Looper;

public class PlayInfoProtocolV4 implements IPlayInfoProtocol {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private final PlayInfoParams params;

    public PlayInfoProtocolV4(PlayInfoParams params) {
        this.params = params;
    }

    public void sendRequest(IPlayInfoRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERROR_SERVICE_UNAVAILABLE,
                "cloud video service unavailable: no play info for file " + params.fileId));
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getDRMType() {
        return null;
    }
}
