package app.download

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.net.ProtocolException
import java.security.cert.CertificateException
import java.util.Timer
import java.util.TimerTask
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

class DownloadTask(
    private val url: String,
    private val targetFile: File,
    private val tempFile: File,
    private val cacheKeyPrefix: String,
    private val downloadCallback: CachedDownloader.DownloadCallback,
    private val progressCallback: CachedDownloader.ProgressCallback?,
    private val prefs: SharedPreferences,
    private val retryTimes: Int,
    private val retryCallback: () -> Unit
) : Callback {

    private var downloadedBytes = 0L
    private var contentLength = 0L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This timer runs on its own thread and is cancelled on success, failure and before each
     * retry, since each retry creates a new task with a new timer.
     */
    private var progressTimer: Timer = Timer()

    init {
        progressCallback?.apply {
            progressTimer.schedule(ProgressTimerTask(), 1000, 1000)
        }
    }

    /**
     * Protocol errors and certificate or peer-verification failures would fail again the same way,
     * so only other I/O errors are retried.
     */
    private fun shouldRetry(e: IOException) = when (e) {
        is ProtocolException -> false
        is SSLHandshakeException -> {
            when (e.cause) {
                is CertificateException -> {
                    false
                }

                else -> {
                    true
                }
            }
        }

        is SSLPeerUnverifiedException -> false
        else -> true
    }

    private fun notifyFailure(e: IOException) {
        progressTimer.cancel()
        handler.post { downloadCallback.onFailure(url, e) }
    }

    private fun notifySuccess() {
        progressTimer.cancel()
        handler.post { downloadCallback.onSuccess(url, targetFile) }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call is never retried; it is reported as a failure.
        if (!call.isCanceled() && shouldRetry(e) && retryTimes < 3) {
            progressTimer.cancel()
            Log.d("DownloadTask", "retry download $url")
            retryCallback()
        } else {
            notifyFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) = response.use {
        // 416 means the range starts at or past the end of the resource, so an existing temp file
        // is treated as complete and promoted. Without a temp file, the code falls through to the
        // generic error.
        if (response.code == 416) {
            if (tempFile.exists()) {
                tempFile.renameTo(targetFile)
                notifySuccess()
                return@use
            }
        } else if (response.code == 304) {
            if (targetFile.exists()) {
                notifySuccess()
                return@use
            }
        } else if (response.code == 200) {
            // full content returned, drop cached and partial files
            if (tempFile.exists()) {
                tempFile.delete()
            }
            if (targetFile.exists()) {
                targetFile.delete()
            }
        }

        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                // For 206 the body holds only the remainder: a 4096-byte temp file plus a
                // 6000-byte body gives a total of 10096.
                contentLength = if (response.code == 206) {
                    // partial download, add content length
                    tempFile.length() + body.contentLength()
                } else {
                    body.contentLength()
                }
                val etag = response.header("ETag")
                val lastModified = response.header("Last-Modified")

                if (etag.isNullOrEmpty().not()) prefs.edit()
                    .putString("${cacheKeyPrefix}_etag", etag).apply()
                if (lastModified.isNullOrEmpty().not()) prefs.edit()
                    .putString("${cacheKeyPrefix}_last_modified", lastModified).apply()

                // Starts the count at the bytes already on disk so the progress and completion
                // checks cover the whole file. After a 200 the temp file was deleted, so this is
                // 0.
                downloadedBytes = if (tempFile.exists()) {
                    tempFile.length()
                } else {
                    0
                }

                try {
                    // Appends only for 206; any other success truncates the temp file.
                    tempFile.sink(append = response.code == 206).buffer().use { sink ->
                        copyStream(sink, body.source())
                    }
                    // A body with an unknown length (-1) never matches here, so it is reported as
                    // a failure and the temp file is removed.
                    if (downloadedBytes == contentLength) {
                        tempFile.renameTo(targetFile)
                        notifySuccess()
                    } else {
                        if (tempFile.exists()) tempFile.delete()
                        notifyFailure(IOException("Downloaded length not equals total length"))
                    }
                } catch (e: IOException) {
                    // A stream error in the middle of the body is retried regardless of its type,
                    // unlike onFailure.
                    if (!call.isCanceled() && retryTimes < 3) {
                        progressTimer.cancel()
                        Log.d("DownloadTask", "retry download $url")
                        retryCallback()
                    } else {
                        notifyFailure(e)
                    }
                }
            } else {
                notifyFailure(IOException("Response body is null"))
            }
        } else {
            notifyFailure(IOException("Response code is ${response.code}"))
        }
    }

    private fun copyStream(sink: BufferedSink, source: Source): Long {
        var totalBytesRead = 0L

        var bytesRead: Long

        // Reads at most DEFAULT_BUFFER_SIZE bytes per pass; emitCompleteSegments flushes full
        // segments so memory stays bounded.
        while (source.read(sink.buffer, DEFAULT_BUFFER_SIZE.toLong()).also {
                bytesRead = it
            } != -1L) {
            totalBytesRead += bytesRead
            downloadedBytes += bytesRead
            sink.emitCompleteSegments()
        }

        return totalBytesRead
    }

    private inner class ProgressTimerTask : TimerTask() {
        override fun run() {
            // Nothing is reported until a response has set the total length.
            if (contentLength == 0L) {
                return
            }
            handler.post {
                progressCallback?.onProgress(
                    url, downloadedBytes, contentLength
                )
            }
        }
    }
}
