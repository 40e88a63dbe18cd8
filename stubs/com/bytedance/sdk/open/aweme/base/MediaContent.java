// Stand-in for the Douyin open SDK's MediaContent (com.bytedance.sdk.open.aweme.base; not served):
// the media object handed to a share.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}
