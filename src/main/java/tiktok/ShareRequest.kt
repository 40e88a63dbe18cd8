package tiktok

import com.bytedance.sdk.open.aweme.base.MediaContent

/**
 * 一次抖音分享：要发的内容（视频或图片），以及可选的圈子 id。
 */
class ShareRequest {
    var content: MediaContent? = null
    var stickerCircleId: String? = null
}
