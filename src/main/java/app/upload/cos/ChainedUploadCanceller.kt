package app.upload.cos

import com.tencent.cos.xml.transfer.COSXMLUploadTask
import java.util.LinkedList
import uploader.Cancelable

internal class ChainedUploadCanceller : Cancelable {
    private val tasks = LinkedList<COSXMLUploadTask>()
    var delegate: Cancelable? = null

    @Volatile
    var cancelled = false

    fun addTask(task: COSXMLUploadTask) {
        tasks.add(task)
    }

    /**
     * The flag is set before cancelling so readers of cancelled see it even while tasks are still
     * stopping; tasks added later are not cancelled here.
     */
    override fun cancelAll() {
        cancelled = true
        tasks.forEach {
            it.cancel()
        }
        delegate?.cancelAll()
    }

}
