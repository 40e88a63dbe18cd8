package app.lifecycle

import io.reactivex.Observable

/**
 * 生成绑定到某个生命周期事件的 [LifecycleTransformer]。
 */
object LifecycleBinder {

    /** [lifecycle] 发出 [event] 时结束被绑定的流 */
    @JvmStatic
    fun <T, E : Any> bindUntilEvent(lifecycle: Observable<E>, event: E): LifecycleTransformer<T> =
        LifecycleTransformer(lifecycle.filter { it == event })
}
