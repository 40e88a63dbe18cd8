package picker

import androidx.activity.result.contract.ActivityResultContracts
import contract.PickedResult

/** 系统照片选择器的请求 */
object PickerRequests {
    @JvmStatic
    fun create(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType, maxItems: Int): PickedResult =
        PickedResult(mediaType, maxItems)
}
