package app.route

/**
 * 参数变换器
 *
 * 对路由参数逐个进行值变换。
 */
interface ParamTransformer {
    /**
     * 变换目标参数值
     * @param k 参数 key
     * @param v 参数值
     * @return 变换后的值
     */
    fun transform(k: String, v: String): String
}
