// Stand-in for Tencent SuperPlayer's IPlayInfoRequestCallback
// (com.tencent.liteav.demo.superplayer.model.protocol, not served): the answer to a play information
// request.
package com.tencent.liteav.demo.superplayer.model.protocol;

public interface IPlayInfoRequestCallback {
    void onSuccess(IPlayInfoProtocol protocol, PlayInfoParams params);

    void onError(int errCode, String message);
}
