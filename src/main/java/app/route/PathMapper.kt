package app.route

/**
 * 路径映射器
 *
 * 业务方继承此类实现路由路径的重写。
 */
abstract class PathMapper {
    /**
     * 是否匹配此 Mapper
     * @param path 路由路径
     * @return 是否需要重写
     */
    open fun matches(path: String?): Boolean = true

    /**
     * 重写路径
     * @param path 原始路径
     * @return 重写后的路径
     */
    abstract fun rewritePath(path: String?): String?

    /**
     * 获取优先级
     * 默认优先级为 5
     */
    open fun getPriority(): Int = 5
}
