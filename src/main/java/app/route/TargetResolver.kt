package app.route

import com.therouter.router.AutowiredItem

/**
 * 路由目标解析器接口
 */
interface TargetResolver {
    /**
     * 解析目标对象
     *
     * @param type   类型参数（可能为 null）
     * @param target 当前目标（可能为 null）
     * @param item   注入项信息（可能为 null）
     * @return       解析出的目标对象
     */
    fun <T> resolve(type: String?, target: Any?, item: AutowiredItem?): T?
}
