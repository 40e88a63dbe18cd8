// Stand-in for Tencent SuperPlayer's IPlayInfoProtocol
// (com.tencent.liteav.demo.superplayer.model.protocol, not served): the play information the cloud
// video service answers for a file id.
package com.tencent.liteav.demo.superplayer.model.protocol;

public interface IPlayInfoProtocol {
    String getUrl();

    String getToken();

    String getDRMType();
}
