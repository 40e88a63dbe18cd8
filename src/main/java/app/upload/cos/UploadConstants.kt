package app.upload.cos

/**
 * 上传任务静态参数描述
 */
internal object UploadConstants {
    /**
     * Interval between progress updates on the main thread.
     */
    const val PROGRESS_DELAY_MS = 500L
    /**
     * Upper bound of reported progress; the maximum stays below 1.
     */
    const val PROGRESS_SCALE = 0.99F
}
