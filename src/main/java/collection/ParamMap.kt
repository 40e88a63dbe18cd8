package collection

/**
 * 请求参数表：按放入顺序保存。
 */
open class ParamMap<K, V> : LinkedHashMap<K, V>()
