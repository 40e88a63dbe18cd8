package app.future.bridge

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * cont is nulled on cancellation, so later completions resume nothing.
 */
class ContinuationResumer<T>(@Volatile @JvmField var cont: Continuation<T>?) : BiFunction<T, Throwable?, Unit> {

    override fun apply(t: T, u: Throwable?) {
        return resume(t, u)
    }

    fun resume(response: T, exception: Throwable?) {
        val cont = cont ?: return
        if (exception == null) {
            cont.resume(response)
        } else {
            // Dependent stages wrap failures in CompletionException, so the original cause is
            // resumed instead.
            cont.resumeWithException( (exception as? CompletionException)?.cause ?: exception)
        }
    }


}
