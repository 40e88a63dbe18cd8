package app.download

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.util2.Md5Utils
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class CachedDownloader(application: Application) {

    private val client =
        OkHttpClient.Builder()
            .build()

    private val prefs: SharedPreferences =
        application.getSharedPreferences("camera_download_cache", Context.MODE_PRIVATE)

    private val cacheDir: File =
        application.getExternalFilesDir("download")
            ?: File(application.cacheDir, "download/")

    interface DownloadCallback {
        fun onSuccess(url: String, file: File)
        fun onFailure(url: String, e: IOException)
    }

    interface ProgressCallback {
        fun onProgress(url: String, downloadedBytes: Long, totalBytes: Long)
    }

    fun download(
        url: String,
        downloadCallback: DownloadCallback,
        progressCallback: ProgressCallback? = null,
    ) = startDownload(url, downloadCallback, progressCallback, 0)

    private fun startDownload(
        url: String,
        downloadCallback: DownloadCallback,
        progressCallback: ProgressCallback? = null,
        retryTimes: Int,
    ) {
        val httpUrl: HttpUrl = url.toHttpUrl()
        val fileExt = getFileExtension(httpUrl)
        // Appending the URL length to the MD5 keys both the file names and the prefs entries, so
        // the same URL always maps to the same files.
        val cacheKeyPrefix = "${Md5Utils.md5(url)}_${url.length}"
        val etag = prefs.getString("${cacheKeyPrefix}_etag", "")
        val lastModified = prefs.getString("${cacheKeyPrefix}_last_modified", "")

        // External storage can be unavailable, which is why cacheDir falls back to internal
        // storage; mkdirs here covers either location.
        if (!cacheDir.exists()) cacheDir.mkdirs()

        //hit RANGE if partial download
        val requestHeaders = Headers.Builder()
        val targetFile = File(cacheDir, "${cacheKeyPrefix}$fileExt")
        val tempFile = File(cacheDir, "${cacheKeyPrefix}_temp$fileExt")
        when {
            // A finished file is revalidated only if a validator was saved; without one it can't
            // be checked, so both files are discarded and fetched fresh.
            targetFile.exists() -> {
                if (etag.isNullOrEmpty() && lastModified.isNullOrEmpty()) {
                    targetFile.delete()
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }
                } else {
                    if (etag.isNullOrEmpty().not()) {
                        requestHeaders.add("If-None-Match", etag!!)
                    }
                    if (lastModified.isNullOrEmpty().not()) {
                        requestHeaders.add("If-Modified-Since", lastModified!!)
                    }
                }
            }

            // A partial file resumes from its current length, e.g. 4096 bytes gives "bytes=4096-".
            // If-Range makes the server send the full body instead if the resource changed.
            tempFile.exists() -> {
                if (etag.isNullOrEmpty() && lastModified.isNullOrEmpty()) {
                    tempFile.delete()
                } else {
                    if (etag.isNullOrEmpty().not()) {
                        requestHeaders.add("If-Range", etag!!)
                    } else if (lastModified.isNullOrEmpty().not()) {
                        requestHeaders.add("If-Range", lastModified!!)
                    }
                    requestHeaders.add("Range", "bytes=${tempFile.length()}-")
                }
            }

            else -> {}
        }

        val request = Request.Builder().url(httpUrl).headers(requestHeaders.build()).build()
        client.newCall(request).enqueue(
            DownloadTask(
                url,
                targetFile,
                tempFile,
                cacheKeyPrefix,
                downloadCallback,
                progressCallback,
                prefs,
                retryTimes,
            ) {
                // Retries back off linearly: 1.5 s, 3 s and 4.5 s for retryTimes 0, 1 and 2;
                // DownloadTask stops retrying once retryTimes reaches 3.
                Handler(Looper.getMainLooper()).postDelayed(
                    { startDownload(url, downloadCallback, progressCallback, retryTimes + 1) },
                    1500L * (retryTimes + 1)
                )
            }
        )
    }

    private fun getFileExtension(httpUrl: HttpUrl): String {
        // Takes the text after the last dot of the last path segment, so ".../a.mp4" gives ".mp4";
        // an empty result yields no extension.
        return httpUrl.pathSegments.lastOrNull()?.split(".")?.lastOrNull()?.takeIf {
            it.isNotEmpty()
        }?.let { ".${it}" } ?: ""
    }
}
