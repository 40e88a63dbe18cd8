package app.future.bridge

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelFutureOnCompletion
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [CoroutineStart.LAZY] is not supported as [start].
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> CoroutineScope.startFuture(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): CompletableFuture<T> {
    // A lazy coroutine would never start, since nothing here or on the returned future starts it.
    if (start.isLazy) throw IllegalArgumentException("$start start is not supported")
    val newContext = this.newCoroutineContext(context)
    val future = CompletableFuture<T>()
    val coroutine = FutureCompletion(newContext, future)
    // Outside completion or cancellation of the future cancels the coroutine. When the coroutine
    // completed it, the cancel does nothing.
    future.handle(coroutine) //FutureCompletion#cancel
    coroutine.start(start, coroutine, block)
    return future
}

fun <T>  Deferred<T>.asCompletableFuture(): CompletableFuture<T> {
    val result = CompletableFuture<T>()
    // If this deferred finishes first, the resulting cancel reaches a finished job and does
    // nothing.
    linkJobToFuture(this, result) // cancel the job when the future completes
    this.invokeOnCompletion {
        try {
            result.complete(getCompleted())
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }
    return result
}

fun Job.jobAsCompletableFuture(): CompletableFuture<Unit> {
    val result = CompletableFuture<Unit>()
    linkJobToFuture(this, result) // cancel the job when the future completes
    invokeOnCompletion {
        if (it == null) {
            result.complete(Unit)
        } else {
            result.completeExceptionally(it)
        }
    }
    return result
}

fun linkJobToFuture(job: Job, future: CompletableFuture<*>) {
    future.handle { value, exception -> completeJobFromFuture(job, value, exception) }
}

fun completeJobFromFuture(job: Job, response: Any?, error: Throwable?) {
    // Job.cancel takes only CancellationException, so other failures are wrapped with the original
    // as cause. Null cancels with the default cause.
    val cause = if (error != null) {
        (error as? CancellationException) ?: CancellationException("CompletableFuture was completed exceptionally", error)
    } else null
    job.cancel(cause)
}

suspend fun <T> CompletionStage<T>.awaitCompletion(): T {
    val future = this.toCompletableFuture()
   // Fast Path
    if(future.isDone) {
        try {
            return future.get()
        } catch (e: ExecutionException) {
            // get wraps failures in ExecutionException, so the original cause is rethrown.
            throw e.cause ?: e
        }
    }
    //Slow Path
    return suspendCancellableCoroutine {
        val continuation = ContinuationResumer(it)
        this.handle(continuation)
        it.invokeOnCancellation {
            future.cancel(false)
            continuation.cont = null
        }
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <T> CompletionStage<T>.asDeferred(): Deferred<T> {
    val future = this.toCompletableFuture()
   // Fast Path
    if (future.isDone) {
        return try {
            CompletableDeferred(future.get())
        } catch (e: Throwable) {
            CompletableDeferred<T>().apply { completeExceptionally(if (e is ExecutionException) e.cause ?: e else e) }
        }
    }
    //Slow Path
    val result = CompletableDeferred<T>().also { deferred ->
        handle { value, exception ->
            try {
                if (exception == null) {
                    deferred.complete(value)
                } else {
                    deferred.completeExceptionally((exception as? CompletionException)?.cause ?: exception)
                }
            } catch (e: Throwable) {
                // Throws here would only fail the discarded stage returned by handle, so they are
                // reported instead.
                handleCoroutineException(EmptyCoroutineContext, e)
            }
        }
    }
    // Cancelling the deferred cancels the future. If the future completed it, that cancel does
    // nothing.
    result.cancelFutureOnCompletion(future)
    return result
}
