package com.gardevik.base.entity

import android.system.ErrnoException
import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 结果泛型类
 */
class CommonResp<T> {
    var code: Int? = null
    var msg: String? = null
    var result: T? = null

    @Expose
    var throwable: Throwable? = null

    /**
     * CancellationException is rethrown so coroutine cancellation is not turned into an error
     * response.
     */
    private fun getFormatMessage(throwable: Throwable) = when (throwable) {
        is SocketTimeoutException -> "连接超时"
        is ErrnoException -> "无网络连接"
        is IOException -> "网络连接失败"
        is HttpException -> "请求失败"
        is JsonParseException -> "数据解析错误"
        is CancellationException -> throw throwable
        else -> "请求失败啦"
    }

    constructor() {}

    constructor(code: Int?, msg: String?) {
        this.code = code
        this.msg = msg
    }

    constructor(code: Int?, result: T) {
        this.code = code
        this.result = result
    }

    constructor(code: Int?, msg: String?, result: T) {
        this.code = code
        this.msg = msg
        this.result = result
    }

    constructor(throwable: Throwable) {
        // Integer.MIN_VALUE marks a local failure, so it cannot clash with a server code.
        this.code = Integer.MIN_VALUE
        this.msg = getFormatMessage(throwable)
        this.throwable = throwable
    }
}
