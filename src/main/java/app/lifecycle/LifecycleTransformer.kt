/*
 * One transformer serves Observable, Flowable and Single alike. Each upstream is cut with
 * takeUntil at the first item of the shared lifecycle stream.
 */
package app.lifecycle

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher
import io.reactivex.ObservableSource
import io.reactivex.SingleSource

/**
 * 把流绑定到生命周期：[lifecycle] 发出事件时结束上游。
 */
class LifecycleTransformer<T>(private val lifecycle: Observable<*>) :
    ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.takeUntil(lifecycle)

    /**
     * Flowable.takeUntil needs a Publisher, so the lifecycle is converted, keeping only the latest
     * event under backpressure.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.takeUntil(lifecycle.toFlowable(io.reactivex.BackpressureStrategy.LATEST))

    /**
     * Once the lifecycle emits, RxJava's Single.takeUntil fails the Single with
     * CancellationException rather than completing it. A lifecycle that completes with no event
     * makes firstOrError fail with NoSuchElementException instead.
     */
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream.takeUntil(lifecycle.firstOrError())
}
