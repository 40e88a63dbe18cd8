package net.bravelin

import android.content.Context
import android.system.ErrnoException
import android.util.MalformedJsonException
import app.util2.core.AppHolder
import com.gardevik.base.R
import com.gardevik.base.entity.CommonResp
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * 基础处理
 */
abstract class BaseObserver<T> : Observer<CommonResp<T>> {

    /**
     * Error type codes read by getErrorMessage; classifyError only ever returns one of these.
     */
    companion object {
        private const val TYPE_SSL_EXCEPTION = 0x0
        private const val TYPE_GAI_EXCEPTION = 0x1
        private const val TYPE_SECURITY_EXCEPTION = 0x2
        private const val TYPE_MALFORMED_JSON_EXCEPTION = 0x3
        private const val TYPE_NETWORK_EXCEPTION = 0x4
        private const val TYPE_OTHER_EXCEPTION = 0x5

        /**
         * Compared by class name rather than with "is", so the class need not be referenced
         * directly.
         */
        const val GAI_EXCEPTION_NAME = "android.system.GaiException"
    }

    /**
     * Called only when resp.code is exactly 0; result may be null.
     */
    abstract fun onData(data: T?)

    abstract fun onFailure(resp: CommonResp<T>?)


    /**
     * Runs only after onData on success, never after onFailure or onError.
     */
    open fun onFinished(resp: CommonResp<T>?) {

    }


    override fun onSubscribe(d: Disposable) {

    }

    /**
     * A null code counts as failure, so onFailure gets every non-zero or missing code.
     */
    override fun onNext(resp: CommonResp<T>) {
        // 请求正常

        if (resp.code != null && resp.code == 0) {
            // 请求成功
            onData(resp.result)
            onFinished(resp)
        } else {
            // 请求失败
            onFailure(resp)
        }
    }

    override fun onComplete() {

    }

    /**
     * Only prints the trace; subclasses must surface the error to the user.
     */
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }


    /**
     * Falls back to the application instance when context is null and returns an empty string if
     * that is also null. Unknown types get the same text as TYPE_OTHER_EXCEPTION.
     */
    fun getErrorMessage(context: Context?, type: Int): String {
        var ctx: Context?
        ctx = context
        if (ctx == null) {
            ctx = AppHolder.appContext
            if (ctx == null) return ""
        }
        val res: String
        when (type) {
            TYPE_SSL_EXCEPTION -> res = ctx.getString(R.string.tips_ssl_exception)
            TYPE_GAI_EXCEPTION -> res = ctx.getString(R.string.net_err_and_retry)
            TYPE_SECURITY_EXCEPTION -> res = ctx.getString(R.string.tips_security_exception)
            TYPE_MALFORMED_JSON_EXCEPTION -> res =
                ctx.getString(R.string.tips_malformed_json_exception)
            TYPE_NETWORK_EXCEPTION -> res = ctx.getString(R.string.net_err_and_retry)
            TYPE_OTHER_EXCEPTION -> res = ctx.getString(R.string.try_it_later)
            else -> res = ctx.getString(R.string.try_it_later)
        }
        return res
    }


    fun describeError(context: Context?, throwable: Throwable): String {
        val type = classifyError(throwable)
        return getErrorMessage(context, type)
    }


    /**
     * Order matters: SSLException and UnknownHostException are IOExceptions, so they must be
     * tested before the general network branch or they would map to TYPE_NETWORK_EXCEPTION.
     */
    fun classifyError(throwable: Throwable): Int {
        val type: Int
        type = if (throwable is SSLException || throwable is CertPathValidatorException) {
            // http不安全错误
            TYPE_SSL_EXCEPTION
        } else if (throwable is UnknownHostException || GAI_EXCEPTION_NAME == throwable.javaClass.name) {
            // 网络不可达错误
            TYPE_GAI_EXCEPTION
        } else if (throwable is SecurityException) {
            // 安全错误
            TYPE_SECURITY_EXCEPTION
        } else if (throwable is MalformedJsonException) {
            // 数据格式错误
            TYPE_MALFORMED_JSON_EXCEPTION
        } else if (throwable is HttpException || throwable is IOException || throwable is ErrnoException) {
            // 其他网络错误
            TYPE_NETWORK_EXCEPTION
        } else {
            // 其他错误
            TYPE_OTHER_EXCEPTION
        }
        return type
    }
}
