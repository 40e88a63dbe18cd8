package app.upload.cache

import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

/**
 * Throttles OSS progress callbacks to one main-thread update every DELAY_MS, plus a final update
 * at completion.
 */
abstract class ProgressCallbackHandler<T> : OSSProgressCallback<T>, Runnable {
    private var progress: Float = 0f
    private var currentSize: Long = 0
    private var totalSize: Long = 0
    private var handler: Handler? = null

    private fun startHandler() {
        val newHandler = Handler(Looper.getMainLooper())
        newHandler.post(this)
        handler = newHandler
    }

    override fun onProgress(request: T, currentSize: Long, totalSize: Long) {
        this@ProgressCallbackHandler.currentSize = currentSize
        this@ProgressCallbackHandler.totalSize = totalSize
        // With 50 of 200 bytes sent, progress is 0.99 * 50 / 200 = 0.2475; totalSize of zero gives
        // NaN or infinity.
        progress = PROGRESS_FACTOR * currentSize / totalSize

        var localHandler = handler
        if (localHandler == null) {
            // The first callback starts the polling loop, so updates begin only once upload
            // progress arrives.
            startHandler()
            localHandler = handler
        }

        // On completion any pending delayed run is dropped and one immediate run reports the final
        // size.
        if (currentSize == totalSize) {
            localHandler!!.removeCallbacks(this)
            localHandler.post(this)
        }
    }

    override fun run() {
        notifyProgress(progress, currentSize, totalSize)
        // Rescheduling stops once currentSize reaches totalSize, which ends the loop.
        if (currentSize < totalSize) {
            handler?.postDelayed(this, DELAY_MS)
        }
    }

    abstract fun notifyProgress(progress: Float, currentSize: Long, totalSize: Long)

}
