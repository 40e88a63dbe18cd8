package app.future.bridge

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext

/**
 * Mirrors the coroutine's outcome into future. Completing future from outside cancels the
 * coroutine.
 */
@OptIn(InternalCoroutinesApi::class)
class FutureCompletion<T>(
    parentContext: CoroutineContext,
    @JvmField val future: CompletableFuture<T>
) : AbstractCoroutine<T>(parentContext, true, true), BiFunction<T, Throwable?, Unit> {

    override fun apply(response: T, exception: Throwable?) {
        return onComplete(response, exception)
    }

    fun onComplete(response: T?, error: Throwable?) {
        // Value and error are ignored. Cancelling an already finished coroutine has no effect.
        cancel()
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

}
