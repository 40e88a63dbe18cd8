package uploader

import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException

interface UploadListener {
    /**
     * allFinished is true on the upload that completes the last file of the batch.
     */
    fun onFileUploaded(uploadFileBean: UploadFileBean, allFinished: Boolean)
    /**
     * Either exception may be null, depending on whether the failure arose locally or from the
     * service.
     */
    fun onFileFailed(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?)
}
