package crash

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 崩溃记录：未捕获的异常写入 filesDir/crash/ 下的一个文件（时间戳命名），再交给原来的处理器。
 */
class CrashReportManager private constructor() {

    private var crashDir: File? = null

    fun init(context: Context) {
        if (crashDir != null) return
        crashDir = File(context.filesDir, "crash").apply { mkdirs() }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            record(thread, error)
            previous?.uncaughtException(thread, error)
        }
    }

    private fun record(thread: Thread, error: Throwable) {
        val dir = crashDir ?: return
        val trace = StringWriter().also { error.printStackTrace(PrintWriter(it)) }
        runCatching { File(dir, "${System.currentTimeMillis()}.txt").writeText("thread: ${thread.name}\n$trace") }
    }

    companion object {
        private val instance = CrashReportManager()

        @JvmStatic
        fun getInstance(): CrashReportManager = instance
    }
}
