package uploader

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.elvalio.uploader.exception.ClientException as UploadClientException
import com.elvalio.uploader.exception.ServiceException as UploadServiceException
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import app.upload.cos.ChainedUploadCanceller
import app.upload.cos.UploadProgressNotifier
import app.upload.cos.UploaderCredentialProvider
import app.upload.cache.FederationTokenProvider
import app.upload.cache.ProgressCallbackHandler
import app.upload.cache.UploadTaskGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.ClientException as OssClientException
import com.alibaba.sdk.android.oss.ServiceException as OssServiceException

@SuppressLint("StaticFieldLeak")
object CloudUploader {
    private var secretProvider: (() -> UploaderInitBean)? = null
    private var appContext: Context? = null

    @Volatile
    private var cosService: CosXmlSimpleService? = null
    private var ossEndpoint: String? = null
    private var ossBucket: String? = null
    private var ossFolder: String? = null
    @Volatile
    private var ossClient: OSSClient? = null
    @Volatile
    private var cosRegion: String? = null
    @Volatile
    private var cosBucket: String? = null
    @Volatile
    private var cosFolder: String? = null

    private var data: UploaderInitBean? = null
    @Volatile
    private var state = false
    private val lock = Any()
    private val lockAllClients = Any()

    @Volatile
    private var type: Int = -1


    /**
     * All listener calls go through this handler, so callers always receive results on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mainScope = MainScope()


    @JvmStatic
    fun init(context: Context, secretProvider: (() -> UploaderInitBean)) {
        // Only the application context is kept, so this object never holds an Activity. That is
        // why the static-field lint warning is suppressed.
        appContext = context.applicationContext
        this.secretProvider = secretProvider
    }

    private fun queryDisplayName(uri: Uri, context: Context): String {
        var name = ""
        val proj = arrayOf(OpenableColumns.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, proj, null, null, null) ?: return name
        try {
            if (cursor.moveToNext()) {

                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Only the extension is kept from the display name. No row, or any query error,
                // gives an empty extension.
                if (columnIndex > -1) name = getExtensionFromName(cursor.getString(columnIndex))
            }
        } catch (e: Exception) {
            return ""
        } finally {
            cursor.close()
        }
        return name
    }

    private fun getExtensionFromName(fileName: String): String {
        // This takes the first dot, so "a.tar.gz" gives ".tar.gz" and "photo.jpg" gives ".jpg". A
        // name with no dot gives "".
        val pointIndex = fileName.indexOf('.')
        return if (pointIndex > -1) {
            fileName.substring(pointIndex, fileName.length)
        } else ""
    }

    private fun getExtensionFromFile(file: File) = file.name.run { getExtensionFromName(this) }

    // 未指定远程文件名时，用随机 UUID 加上原文件扩展名
    private fun buildRemoteFileName(
        remoteFileNameList: List<String>? = null,
        index: Int,
        file: Any?
    ): String {
        // When remoteFileNameList is given, it must have an entry for every index in files. A null
        // or empty entry falls back to a UUID name.
        var remoteFileName = remoteFileNameList?.get(index)
        if (remoteFileName.isNullOrEmpty()) {
            // A ByteArray gets "" here, so a byte upload needs an explicit remote name.
            remoteFileName = when (file) {
                is File -> UUID.randomUUID().toString() + getExtensionFromFile(file)
                is Uri -> UUID.randomUUID().toString() + queryDisplayName(file, appContext!!)
                else -> ""
            }
        }
        return remoteFileName
    }

    private fun initCosService(onSecretChanged: (UploaderInitBean) -> Unit) {
        if (cosService == null) {
            synchronized(lock) {
                if (cosService == null) {
                    // Throws until init has been called.
                    val provider = secretProvider ?: throw IllegalStateException("secretProvider is null")
                    val context = appContext ?: throw IllegalStateException("context is null")
                    val credentialProvider = UploaderCredentialProvider(
                        data,
                        provider,
                        { it: UploaderInitBean ->
                            cosBucket = it.bucket
                            cosFolder = it.defaultFolder
                            cosRegion = it.region
                        },
                        onSecretChanged
                    )
                    // This region is used when no secret has set one yet.
                    val region = if (!cosRegion.isNullOrEmpty()) cosRegion else "ap-shanghai"
                    val config = CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()
                    cosService = CosXmlSimpleService(context, config, credentialProvider)
                    // The fetched secret is used only once, by the provider just built. Clearing
                    // it makes a later rebuild wait for a secret passed in through
                    // onSecretChanged.
                    data = null
                }
            }
        }
    }

    private fun initOssClient(onSecretChanged: (UploaderInitBean) -> Unit) {
        if (ossClient == null) {
            synchronized(lockAllClients) {
                if (ossClient == null) {
                    val provider = secretProvider ?: throw IllegalStateException("secretProvider is null")
                    val context = appContext ?: throw IllegalStateException("context is null")
                    val credentialProvider = FederationTokenProvider(
                        data,
                        provider,
                        { it: UploaderInitBean ->
                            ossBucket = it.bucket
                            ossFolder = it.defaultFolder
                            ossEndpoint = it.region
                        },
                        onSecretChanged
                    )
                    // On the OSS side, the secret's region field carries the endpoint.
                    ossClient = OSSClient(context, ossEndpoint, credentialProvider)
                    // Same one-time use of data as on the COS side.
                    data = null
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun uploadUriToCos(
        uri: Uri,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileName: String? = null,
        bucket: String? = null,
        folder: String? = null
    ) =
        uploadFilesToCos(listOf(uri), progressListener, resultListener, remoteFileName?.let { listOf(it) }, bucket, folder)

    @JvmStatic
    @JvmOverloads
    fun uploadFileToCos(
        file: File,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileName: String? = null,
        bucket: String? = null,
        folder: String? = null
    ) =
        uploadFilesToCos(listOf(file), progressListener, resultListener, remoteFileName?.let { listOf(it) }, bucket, folder)

    fun uploadFilesToCos(
        files: List<Any>,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileNameList: List<String>? = null,
        bucket: String? = null,
        folder: String? = null,
    ): Cancelable {
        // The token is returned right away. Uploads start later on the main-thread coroutine, and
        // their cancellers are attached to this token.
        val job = CancelToken()
        mainScope.launch {
            // Only the first upload fetches the secret. MainScope runs on the main thread, so the
            // check of state and setting it cannot interleave. A second caller polls every 100 ms
            // while a fetch is in flight, then checks type again so the secret is not fetched
            // twice.
            if (type == -1) {
                while (state) {
                    delay(100)
                }
                if (type == -1) {
                    state = true
                    try {
                        refreshSecret()
                    } catch (e: Exception) {
                        // A failed secret fetch reports every file of the batch as failed.
                        if (!job.canceled) {
                            files.forEachIndexed { index, obj ->
                                resultListener?.onFileFailed(
                                    UploadFileBean(source = obj, name = "", fullPath = "", filePosition = index),
                                    UploadClientException(e),
                                    null
                                )
                            }
                        }
                        return@launch
                    } finally {
                        state = false
                    }
                }
            }
            // A cancel that arrives while the secret is being fetched stops the batch before any
            // task is created.
            if (job.canceled) {
                return@launch
            }
            // A type of 0 selects OSS; any other value selects COS.
            job.delegate = (
                if (type != 0) {
                    uploadFilesToCosSDK(
                        files,
                        progressListener,
                        resultListener,
                        remoteFileNameList,
                        bucket,
                        folder
                    )
                } else {
                    uploadFilesToOssSDK(
                        files,
                        progressListener,
                        resultListener,
                        remoteFileNameList,
                        bucket,
                        folder
                    )
                }
            )
        }
        return job
    }

    @JvmStatic
    @JvmOverloads
    fun uploadUrisToCos(
        uris: List<Uri>,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileNameList: List<String>? = null,
        bucket: String? = null,
        folder: String? = null
    ) =
        uploadFilesToCos(uris, progressListener, resultListener, remoteFileNameList, bucket, folder)

    @JvmStatic
    @JvmOverloads
    fun uploadFilesToCosInBucket(
        files: List<File>,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileNameList: List<String>? = null,
        bucket: String? = null,
        folder: String? = null
    ) = uploadFilesToCos(files, progressListener, resultListener, remoteFileNameList, bucket, folder)

    private fun uploadFilesToCosSDK(
        files: List<Any>,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileNameList: List<String>? = null,
        setBucket: String? = null,
        setFolder: String? = null
    ): Cancelable {
        val canceller = ChainedUploadCanceller()
        var finished = false
        // When the provider reports a new secret, the same batch is re-sent through OSS. finished
        // is set first so failures from the old COS tasks are not reported. data is handed to the
        // next client's provider, and cosService is cleared so the next call builds a fresh
        // service.
        initCosService { oneTimeData ->
            // 这个回调可能不在主线程，最后才释放锁
            mainHandler.post {
                finished = true
                data = oneTimeData
                type = oneTimeData.type
                // 收到新的密钥后改用 OSS 上传
                canceller.delegate = (
                    uploadFilesToOssSDK(
                        files,
                        progressListener,
                        resultListener,
                        remoteFileNameList,
                        setBucket,
                        setFolder
                    )
                )
                synchronized(lock) {
                    cosService = null
                }
            }
        }
        // initCosService has just set cosService, unless it threw first.
        val transferManager = TransferManager(
            cosService!!,
            TransferConfig.Builder().build()
        )
        var fileCount = 0
        files.forEachIndexed { index, obj ->
            val remoteFileName =
                buildRemoteFileName(
                    remoteFileNameList,
                    index,
                    obj
                )
            // The folder is joined with no separator, so it must already end with one, for example
            // "img/" + "x.jpg".
            val remoteFilePath = (setFolder ?: cosFolder) + remoteFileName
            val cosXmlUploadTask = when (obj) {
                is File -> transferManager.upload(
                    setBucket ?: cosBucket,
                    remoteFilePath,
                    obj.absolutePath,
                    null
                )

                is Uri -> transferManager.upload(
                    setBucket ?: cosBucket,
                    remoteFilePath,
                    obj,
                    null
                )

                else -> return@forEachIndexed
            }
            // Each task is registered before its listeners are set, so cancelling the group
            // reaches every started file.
            canceller.addTask(cosXmlUploadTask)
            val file = UploadFileBean(
                source = obj,
                name = remoteFileName,
                fullPath = remoteFilePath,
                filePosition = index
            )

            cosXmlUploadTask.run {
                progressListener?.let { listener ->
                    setCosXmlProgressListener(object : UploadProgressNotifier() {
                        override fun onProgressUpdate(progress: Float, complete: Long, target: Long) {
                            listener.onProgress(file, progress, complete, target)
                        }
                    })
                }
                resultListener?.let { listener ->
                    setCosXmlResultListener(object : CosXmlResultListener {
                        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                            // The SDK may call back off the main thread, so results are always
                            // delivered on the main thread.
                            mainHandler.post {
                                // fileCount is only changed inside main-thread posts, so
                                // increments never race. Only successes are counted, so
                                // isAllFinished becomes true only when every file in files has
                                // succeeded. With 3 files, the third success reports true.
                                val isAllFinished = ++fileCount == files.size
                                listener.onFileUploaded(file, isAllFinished)
                            }
                        }

                        override fun onFail(
                            request: CosXmlRequest?,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                        ) {
                            // Failures are dropped once the batch is cancelled or handed over to
                            // the other backend, so a caller never sees a failure for a file that
                            // is still being uploaded.
                            if (!canceller.cancelled && !finished) {
                                val client = clientException?.let { UploadClientException(it) }
                                val service = serviceException?.let { UploadServiceException(it) }
                                mainHandler.post {
                                    listener.onFileFailed(file, client, service)
                                }
                            }
                        }
                    })
                }
            }
        }
        return canceller
    }

    private fun uploadFilesToOssSDK(
        files: List<Any>,
        progressListener: ProgressListener?,
        resultListener: UploadListener?,
        remoteFileNameList: List<String>? = null,
        setBucket: String? = null,
        setFolder: String? = null
    ): Cancelable {
        val canceller = UploadTaskGroup()
        var finished = false
        // Mirror of the COS switch: a new secret re-sends the batch through COS, silences failures
        // from the old OSS tasks, and clears ossClient so it is rebuilt on next use.
        initOssClient { oneTimeData ->
            // 这个回调可能不在主线程，最后才释放锁
            mainHandler.post {
                finished = true
                data = oneTimeData
                type = oneTimeData.type
                // 收到新的密钥后改用 COS 上传
                canceller.delegate = (
                    uploadFilesToCosSDK(
                        files,
                        progressListener,
                        resultListener,
                        remoteFileNameList,
                        setBucket,
                        setFolder
                    )
                )
                synchronized(lock) { ossClient = null }
            }
        }
        var fileCount = 0
        files.forEachIndexed { index, obj ->
            val remoteFileName = buildRemoteFileName(remoteFileNameList, index, obj)
            val remoteFilePath = (setFolder ?: ossFolder) + remoteFileName
            val request = when (obj) {
                is File -> PutObjectRequest(setBucket ?: ossBucket, remoteFilePath, obj.absolutePath)

                is Uri -> PutObjectRequest(setBucket ?: ossBucket, remoteFilePath, obj)

                is ByteArray -> PutObjectRequest(setBucket ?: ossBucket, remoteFilePath, obj)

                else -> return@forEachIndexed
            }
            val file = UploadFileBean(
                source = obj,
                name = remoteFileName,
                fullPath = remoteFilePath,
                filePosition = index
            )
            progressListener?.let { listener ->
                request.setProgressCallback(object : ProgressCallbackHandler<PutObjectRequest>() {
                    override fun notifyProgress(progress: Float, complete: Long, target: Long) {
                        listener.onProgress(file, progress, complete, target)
                    }
                })
            }
            // initOssClient has just set ossClient.
            val task = ossClient!!.asyncPutObject(
                request,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        mainHandler.post {
                            // Same counting as the COS path: isAllFinished is true only on the
                            // success that brings fileCount up to files.size.
                            val isAllFinished = ++fileCount == files.size
                            resultListener?.onFileUploaded(file, isAllFinished)
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: OssClientException?,
                        serviceException: OssServiceException?
                    ) {
                        // Failures are dropped after cancellation or after the batch has moved to
                        // COS.
                        if (!canceller.canceled && !finished) {
                            val client = clientException?.let { UploadClientException(it) }
                            val service = serviceException?.let { UploadServiceException(it) }
                            mainHandler.post {
                                resultListener?.onFileFailed(file, client, service)
                            }
                        }
                    }
                }
            )
            canceller.addTask(task)
        }
        return canceller
    }

    private suspend fun refreshSecret() {
        withContext(Dispatchers.IO) {
            val provider = secretProvider ?: throw IllegalStateException("secretProvider is null")
            val data = provider.invoke()
            // type is written from the IO thread. Because it is volatile, the waiting coroutine
            // sees the change.
            type = data.type
            if (data.type != 0) {
                cosBucket = data.bucket
                cosRegion = data.region
                cosFolder = data.defaultFolder
            } else {
                ossBucket = data.bucket
                ossEndpoint = data.region
                ossFolder = data.defaultFolder
            }
            // Stored so the next client initialisation gives this secret to its credential
            // provider without fetching again.
            this@CloudUploader.data = data
        }
    }

}
