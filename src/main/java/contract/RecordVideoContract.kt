/*
 * Launches the camera's video capture with the quality extra and returns the uri the camera hands
 * back in its result.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * 用相机录一段视频，输入是画质（MediaStore.EXTRA_VIDEO_QUALITY：0 低，1 高）；结果是视频的 uri，
 * 取消时为 null。
 */
class RecordVideoContract : ActivityResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_VIDEO_QUALITY, input)

    /**
     * Any result other than OK gives null, and so does an OK result with no intent or no data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
