package uploader

/**
 * 文件上传时取消委托给 [delegate]
 */
class CancelToken : Cancelable {

    var delegate: Cancelable? = null

    /**
     * Volatile so a cancel from one thread is visible to upload threads polling the flag.
     */
    @Volatile
    var canceled = false

    /**
     * The flag is set before delegating, so a delegate assigned afterwards can still see canceled
     * and stop.
     */
    override fun cancelAll() {
        canceled = true
        delegate?.cancelAll()
    }
}
