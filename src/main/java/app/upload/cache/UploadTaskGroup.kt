package app.upload.cache

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import uploader.Cancelable
import java.util.LinkedList

/**
 * Cancels the delegate and every added OSS task together; canceled stays set once cancelAll has
 * run.
 */
class UploadTaskGroup : Cancelable {
    private val tasks = LinkedList<OSSAsyncTask<*>>()
    @Volatile
    var canceled = false
    var delegate: uploader.Cancelable? = null
    fun addTask(task: OSSAsyncTask<*>) {
        tasks.add(task)
    }

    override fun cancelAll() {
        canceled = true
        delegate?.cancelAll()
        tasks.forEach {
            // Finished or already canceled tasks are skipped.
            if (it.isCanceled || it.isCompleted) {
                return@forEach
            }
            it.cancel()
        }
    }

}
