package app.api

import kotlin.jvm.JvmStatic

import network.api.ApiConfig

object ApiServiceProvider {

    /**
     * Retrofit's create runs only once, on first use; the default lazy mode locks so threads share
     * one instance.
     */
    private val apiLazy: Lazy<ApiService> = lazy {
        ApiConfig.getApiRetrofit().create(ApiService::class.java)
    }

    /**
     * Lets Java callers use ApiServiceProvider.getApi() without going through INSTANCE.
     */
    @JvmStatic
    fun getApi(): ApiService {
        return getApiService()
    }

    fun getApiService(): ApiService {
        return apiLazy.value
    }
}
