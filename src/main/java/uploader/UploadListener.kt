package uploader

import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException

interface UploadListener {
    fun onFileChecked(uploadFileBean: UploadFileBean, check: Boolean)
    /**
     * Either exception may be null, depending on whether the failure arose locally or from the
     * service.
     */
    fun onFileFailed(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?)
}
