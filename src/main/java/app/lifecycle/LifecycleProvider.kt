/*
 * Emits lifecycle events and builds transformers that end streams at a given event or at destroy.
 */
package app.lifecycle

import io.reactivex.Observable

/**
 * 提供生命周期事件流，并据此绑定 Rx 流。
 */
interface LifecycleProvider<E> {
    fun lifecycle(): Observable<E>

    fun <T> bindUntilEvent2(event: E): LifecycleTransformer<T>

    fun <T> bindUntilDestroy(): LifecycleTransformer<T>
}
