/*
 * chain.proceed runs the rest of the chain, so any exception from the network reaches the caller
 * unchanged.
 */
package network.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 响应拦截器：接口响应的统一出口，原样交回响应。
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
