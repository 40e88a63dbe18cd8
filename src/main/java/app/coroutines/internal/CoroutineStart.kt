@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 以异常恢复协程，并重新抛出该异常
 */
fun Continuation<*>.resumeWithException(exception: Throwable) {
    // The completion is failed before the throw, so the caller still gets the exception after the
    // continuation has already been resumed.
    resumeWith(Result.failure(exception))
    throw exception
}

/**
 * 执行代码块，失败时以异常恢复协程
 */
fun Continuation<*>.invokeSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(e)
    }
}

/**
 * 开始可取消的协程
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>): Unit =
    try {
        // Creating, intercepting or dispatching can throw. The error fails completion and is then
        // rethrown to the caller.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

/**
 * 开始可取消的协程
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

/**
 * 恢复未被拦截的协程
 */
internal fun Continuation<Unit>.resumeCoroutineUnintercepted(recovered: Continuation<*>) {
    try {
        // A failure here resumes recovered, not this continuation, and still propagates to the
        // caller.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        recovered.resumeWithException(e)
    }
}
