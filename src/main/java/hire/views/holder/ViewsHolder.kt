package hire.views.holder

import kotlin.jvm.JvmStatic
import network.api.ApiConfig

// Holds a single, lazily created Retrofit service instance.
object ViewsHolder {
    /**
     * Kotlin's default lazy is synchronized, so create runs at most once even with concurrent
     * first access.
     */
    private val viewsLazy = lazy { ApiConfig.apiRetrofit.create(ViewsApi::class.java) }

    val instance: ViewsApi
        get() = viewsLazy.value

    /**
     * Exposes the same cached instance to Java as a static getter.
     */
    @JvmStatic
    val views: ViewsApi
        get() = instance
}
