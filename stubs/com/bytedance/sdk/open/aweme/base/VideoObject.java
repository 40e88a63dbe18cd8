// Stand-in for the Douyin open SDK's VideoObject (com.bytedance.sdk.open.aweme.base; not served):
// the video files of a share, as paths or content Uris.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
