package uploader

interface ProgressListener {
    /**
     * Progress is reported alongside raw byte counts, so totalBytes may be used for the ratio.
     */
    fun onProgress(uploadFileBean: UploadFileBean, progress: Float, bytesWritten: Long, totalBytes: Long)
}
