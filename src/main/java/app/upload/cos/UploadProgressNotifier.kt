package app.upload.cos

import android.os.Handler
import android.os.Looper
import com.tencent.cos.xml.listener.CosXmlProgressListener

/**
 * 在ui线程更新进度
 */
internal abstract class UploadProgressNotifier : CosXmlProgressListener, Runnable {
    private var handler: Handler? = null
    private var progress: Float = 0f
    private var completed: Long = 0
    private var total: Long = 0

    /**
     * The handler is created on the first progress event and kept, so only one update loop runs.
     */
    private fun postToMainLooper() {
        Handler(Looper.getMainLooper()).also {
            it.post(this)
            handler = it
        }
    }

    override fun onProgress(completed: Long, total: Long) {
        this.completed = completed
        this.total = total
        // Scaled by 0.99, so halfway reports 0.495 and completion reports 0.99 rather than 1.
        this.progress = UploadConstants.PROGRESS_SCALE * completed / total
        if (handler == null) {
            postToMainLooper()
        }
        handler!!.also {
            // On completion the pending delayed update is replaced by an immediate one so the
            // final values are shown at once.
            if (completed == total) {
                it.removeCallbacks(this)
                it.post(this)
            }
        }
    }

    override fun run() {
        onProgressUpdate(progress, completed, total)
        // Updates repeat every 500 ms until completed reaches total.
        if (completed < total) {
            handler?.postDelayed(this, UploadConstants.PROGRESS_DELAY_MS)
        }
    }

    /**
     * Callback when the upload progress changes. The handle progress is 0-{@link UploadConstants#PROGRESS_SCALE}.
     *
     * @param progress       The upload progress to be notified.
     * @param completedBytes The number of transferred bytes.
     * @param totalBytes     Total number of bytes to be uploaded.
     */
    abstract fun onProgressUpdate(progress: Float, completedBytes: Long, totalBytes: Long)
}
