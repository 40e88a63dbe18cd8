package tiktok

import android.app.Activity

/**
 * 抖音分享入口：启动时 init 一次配置，之后为每个页面 create 一个 TiktokApi。
 */
object TiktokApiFactory {

    var config: TiktokOpenConfig? = null
        private set

    @JvmStatic
    fun init(config: TiktokOpenConfig) {
        this.config = config
    }

    @JvmStatic
    fun create(activity: Activity?): TiktokApi = TiktokApi(activity, config)
}
