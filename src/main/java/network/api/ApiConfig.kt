package network.api

import app.util2.core.AppHolder
import app.util2.GsonUtils
import host.BaseUrlProvider
import android.content.pm.ApplicationInfo
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** 网络配置：接口基础地址与 Retrofit 实例 */
object ApiConfig {
  /** 接口基础地址，取自当前环境配置 */
  @JvmField var baseUrl: String = BaseUrlProvider(AppHolder.appContext).getBaseUrl()

  /** 由 [baseUrl] 推导出的站点地址 */
  @JvmField
  var resolvedBaseUrl: String = computeBaseUrl()

  /** 超时时间（秒） */
  const val TIMEOUT_SECONDS = 45L

  /**
   * Order matters: the production check runs first, so an exact staging match or a "dev" substring
   * only applies to non-production hosts. Anything unmatched falls back to the test site.
   */
  private fun computeBaseUrl(): String {
    return when {
      isProductionHost() -> "https://m.housing.example/"
      baseUrl == "http://api.housing.staging.example/" -> "http://m.housing.staging.example/"
      // Substring match, so any base URL containing "dev" anywhere selects the dev site.
      baseUrl.contains("dev") -> "http://dev.housing.example/"
      else -> "http://test.housing.example/"
    }
  }

  /** 是否为正式环境：http(s) 地址且为正式 api/www 域名 */
  fun isProductionHost(): Boolean =
    (baseUrl.startsWith("http:") || baseUrl.startsWith("https:")) &&
    (baseUrl.contains("api.housing.example") || baseUrl.contains("www.housing.example"))

  /** 按当前 [baseUrl] 重新计算 [resolvedBaseUrl] */
  @JvmStatic
  fun refreshResolvedBaseUrl() {
    // Must be called after changing baseUrl; resolvedBaseUrl is computed once at init and does not
    // follow baseUrl on its own.
    resolvedBaseUrl = computeBaseUrl()
  }

  fun getResolvedBaseUrl(): String = resolvedBaseUrl

  /** 不带拦截器的基础 Retrofit 实例 */
  @JvmStatic
  fun getRetrofit(): Retrofit = RetrofitHolder.retrofit

  /** 带请求、响应拦截器与缓存的 Retrofit 实例 */
  @JvmStatic
  fun getApiRetrofit(): Retrofit = RetrofitHolder.retrofitWithClient

  /** 承载 Retrofit 与 OkHttpClient 单例，首次访问时初始化 */
  object RetrofitHolder {

    /** OkHttp 缓存目录：cacheDir/okhttp/ */
    private val okHttpCacheDir: File = File(AppHolder.appContext.getCacheDir(), "okhttp/")

    /** OkHttp 磁盘缓存（50 MB） */
    private val httpCache: Cache = Cache(okHttpCacheDir, (50 * 1024 * 1024).toLong())

    /** 带请求、响应与日志拦截器的 OkHttpClient */
    val okHttpClient: OkHttpClient =
      OkHttpClient.Builder()
        .addInterceptor(CommonParamsInterceptor())
        .addInterceptor(ResponseInterceptor())
        .addInterceptor(createLoggingInterceptor())
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .cache(httpCache)
        .build()

    /** 使用 [okHttpClient] 的 Retrofit 实例 */
    val retrofitWithClient: Retrofit =
      Retrofit.Builder()
        .addConverterFactory(network.api.GsonConverterFactory.create(GsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .baseUrl(baseUrl)
        .build()

    /** 使用独立短超时客户端的 Retrofit */
    val retrofit: Retrofit =
      Retrofit.Builder()
        .client(
          OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        )
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
  }

  /**
   * BODY level logs full request and response bodies for every call through okHttpClient in
   * debuggable builds; other builds log nothing.
   */
  private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val debuggable = (AppHolder.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    return HttpLoggingInterceptor().apply {
      level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
  }
}
