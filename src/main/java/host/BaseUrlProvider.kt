package host

import android.content.Context
import app.util2.AppPrefs

/**
 * 环境配置：接口地址、三方服务环境（0 正式，1 测试）、小程序类型与版本伪装。
 * The base URL is the one saved in AppPrefs ("baseUrl"); the other values live in the
 * "blt_baseUrl" preferences that EnvSwitcher also uses.
 */
class BaseUrlProvider(context: Context) {

    private val context: Context = context.applicationContext ?: context
    private val prefs = this.context.getSharedPreferences(AppPrefs.BLT_BASE_URL_KEY, Context.MODE_PRIVATE)

    /** 当前接口地址；未保存时为正式环境地址 */
    fun getBaseUrl(): String = AppPrefs.getBaseUrl(context).takeUnless { it.isNullOrEmpty() } ?: DEFAULT_BASE_URL

    fun saveBaseUrl(baseUrl: String?) {
        AppPrefs.setBaseUrl(context, baseUrl)
    }

    /** 当前地址是否为正式环境 */
    fun isProduction(): Boolean = getBaseUrl().contains(PRODUCTION_HOST)

    fun getRongCloudEnv(): Int = prefs.getInt(KEY_RONG_CLOUD, defaultEnv())

    fun setRongCloudEnv(env: Int) = prefs.edit().putInt(KEY_RONG_CLOUD, env).apply()

    fun getZhichiEnv(): Int = prefs.getInt(KEY_ZHICHI, defaultEnv())

    fun setZhichiEnv(env: Int) = prefs.edit().putInt(KEY_ZHICHI, env).apply()

    /** 极光与神策随接口环境 */
    fun getJPushEnv(): Int = defaultEnv()

    fun getSensorsEnv(): Int = defaultEnv()

    fun getMiniProgramEnv(): Int = prefs.getInt(KEY_MINI_PROGRAM_ENV, defaultEnv())

    fun setMiniProgramEnv(env: Int) = prefs.edit().putInt(KEY_MINI_PROGRAM_ENV, env).apply()

    /** 小程序类型：0 正式，1 测试（开发），2 体验 */
    fun getMiniProgramType(): Int = prefs.getInt(KEY_MINI_PROGRAM_TYPE, defaultEnv())

    fun setMiniProgramType(type: Int) = prefs.edit().putInt(KEY_MINI_PROGRAM_TYPE, type).apply()

    /** 伪装的版本号，空为不伪装 */
    fun getFakeVersion(): String = prefs.getString(KEY_FAKE_VERSION, "") ?: ""

    fun setFakeVersion(version: String?) = prefs.edit().putString(KEY_FAKE_VERSION, version).apply()

    /** 安装包的版本名 */
    fun getVersionName(): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

    /** 上报给接口的版本：伪装版本优先 */
    fun getSavedVersion(): String = getFakeVersion().ifEmpty { getVersionName() }

    /** 服务端下发的可信域名；null 表示不限制 */
    fun setHost(hosts: Set<String>?) = prefs.edit().putStringSet(KEY_HOSTS, hosts).apply()

    fun getTrustedHosts(): Set<String>? = prefs.getStringSet(KEY_HOSTS, null)

    private fun defaultEnv(): Int = if (isProduction()) 0 else 1

    companion object {
        const val DEFAULT_BASE_URL = "https://api.rental.example/"
        private const val PRODUCTION_HOST = "api.rental.example"
        private const val KEY_RONG_CLOUD = "rong_cloud_env"
        private const val KEY_ZHICHI = "zhichi_env"
        private const val KEY_MINI_PROGRAM_ENV = "mini_program_env"
        private const val KEY_MINI_PROGRAM_TYPE = "mini_program_type"
        private const val KEY_FAKE_VERSION = "fake_version"
        private const val KEY_HOSTS = "hosts"
    }
}
