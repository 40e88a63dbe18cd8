package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * 一次系统照片选择器的请求：选什么（图片、视频或两者）和最多选几个。
 */
class PickedResult(
    val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType,
    val maxItems: Int
)
