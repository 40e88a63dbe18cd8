package app.util2

import com.gardevik.base.entity.CommonResp

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CancellationException

import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun <T : Any> Observable<T>.awaitFirst(): T {
    // Resumes with the first emitted item; later items are ignored and the subscription is
    // disposed.
    return suspendCancellableCoroutine { continuation ->
        var disposable: Disposable? = null
        // Subscription runs on the io scheduler; the continuation resumes wherever the emission
        // arrives.
        subscribeOn(Schedulers.io())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: T) {
                    if (continuation.isActive) {
                        disposable?.dispose()
                        continuation.resumeWith(Result.success(t))
                    }
                }

                override fun onError(e: Throwable) {
                    // both cancellation and other errors fail the coroutine
                    if (e is CancellationException) {
                        continuation.resumeWith(Result.failure(e))
                    } else {
                        continuation.resumeWith(Result.failure(e))
                    }
                }

                // Completing with no item leaves the coroutine suspended until cancelled.
                override fun onComplete() {

                }
            })

        // Cancelling the coroutine disposes the upstream subscription so the work stops.
        continuation.invokeOnCancellation {
            disposable?.dispose()
        }
    }
}

/**
 * Errors other than cancellation are delivered as a CommonResp built from the throwable.
 */
suspend fun <T> Observable<CommonResp<T>>.awaitCommonResp(): CommonResp<T> {
    return suspendCancellableCoroutine { continuation ->
        var disposable: Disposable? = null
        subscribeOn(Schedulers.io())
            .subscribe(object : Observer<CommonResp<T>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: CommonResp<T>) {
                    continuation.resumeWith(Result.success(t))
                }

                // Non-cancellation errors resolve normally, so callers inspect the CommonResp
                // instead of catching.
                override fun onError(e: Throwable) {
                    if (e is CancellationException) {
                        continuation.resumeWith(Result.failure(e))
                    } else {
                        continuation.resumeWith(Result.success(CommonResp(e)))
                    }
                }

                // An empty completion never resumes, same as awaitFirst.
                override fun onComplete() {

                }
            })
        continuation.invokeOnCancellation {
            disposable?.dispose()
        }
    }
}
