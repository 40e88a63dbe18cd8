package uploader

/**
 * filePosition identifies the file within a batch for listener callbacks.
 */
data class UploadFileBean(val source: Any, val name: String,val fullPath:String, val filePosition: Int)
