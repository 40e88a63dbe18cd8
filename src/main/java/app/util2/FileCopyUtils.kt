/*
 * Thin wrappers over Kotlin's File and stream text helpers, which use UTF-8. Both readers turn a
 * null or missing source into an empty string, but only readFileText also swallows read errors.
 */
package app.util2

import java.io.File
import java.io.InputStream

/**
 * 文本文件读写。
 */
object FileCopyUtils {

    /** 读出整个文件；文件不存在或读不了时为 "" */
    @JvmStatic
    fun readFileText(file: File?): String =
        try {
            if (file != null && file.isFile) file.readText() else ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun readStream(inputStream: InputStream?): String = inputStream?.use { it.bufferedReader().readText() } ?: ""

    /** 复制文件（覆盖目标），必要时建好上级目录 */
    @JvmStatic
    fun copy(from: File, to: File) {
        from.copyTo(to, overwrite = true)
    }

    /** 写入（覆盖）文本，必要时建好上级目录 */
    @JvmStatic
    fun writeToFile(file: File, text: String?) {
        file.parentFile?.mkdirs()
        file.writeText(text ?: "")
    }
}
