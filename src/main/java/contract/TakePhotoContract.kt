/*
 * Takes a photo into a caller-supplied file. The target is kept between createIntent and
 * parseResult, and the result is judged by the file's size, not by the returned intent.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.elvalio.baseui.album.BltFileProvider
import java.io.File

/**
 * 用相机拍一张照片，存进给定的文件；拍好且文件有内容时结果是该文件，否则为 null。
 */
class TakePhotoContract : ActivityResultContract<File, File?>() {
    private var target: File? = null

    override fun createIntent(context: Context, input: File): Intent {
        // Kept because, with EXTRA_OUTPUT set, the camera's result need not say where the image
        // went.
        target = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, BltFileProvider.getUri(context, input))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val file = target
        // Cleared so that a second parse without a new launch returns null.
        target = null
        // An OK result that left the file empty, or a missing target, yields null rather than an
        // empty file.
        return if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) file else null
    }
}
