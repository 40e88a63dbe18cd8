/*
 * createIntent chooses between the single-item and multi-item pickers and stores the choice in
 * single. parseResult then decodes with the matching contract. One instance therefore expects each
 * launch to be parsed before the next createIntent.
 */
package contract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 用系统照片选择器选一个或多个文件，结果是所选文件的 uri（取消时为空）。最多可选数不超过
 * 系统选择器的上限；只选一个时用单选的选择器。
 */
class PickMultipleContract : ActivityResultContract<PickedResult, List<android.net.Uri>>() {
    private var single = false

    override fun createIntent(context: Context, input: PickedResult): Intent {
        val request = PickVisualMediaRequest.Builder().setMediaType(input.mediaType).build()
        // Below API 33 no system limit is read, so only the request's own count applies.
        val limit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        val maxItems = minOf(input.maxItems, limit)
        // A count of 1, or of 0 or less, uses the single picker.
        single = maxItems <= 1
        return if (single) {
            ActivityResultContracts.PickVisualMedia().createIntent(context, request)
        } else {
            ActivityResultContracts.PickMultipleVisualMedia(maxItems).createIntent(context, request)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<android.net.Uri> =
        if (single) listOfNotNull(ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent))
        else ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, intent)
}
