package util.map

import kotlin.SinceKotlin

/**
 * 返回 key 对应的值；若 key 不存在则返回 [defaultValue]。
 */
@SinceKotlin("1.2")
inline fun <K, V> Map<out K, V>.getOrDefault2(key: K, defaultValue: V): V =
    (this as Map<K, V>).getOrDefault(key, defaultValue)

/** 仅当 key 当前映射到 value 时才移除该条目。 */
@SinceKotlin("1.2")
inline fun <K, V> MutableMap<out K, V>.removeEntry(key: K, value: V): Boolean =
    (this as MutableMap<K, V>).remove(key, value)
