package app.flow

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

// Converts to milliseconds: non-positive gives 0, anything up to one millisecond gives 1,
// and values beyond the Long range are clamped to Long.MAX_VALUE.
fun Duration.toSafeMillis(): Long {
  // Negative durations map to 0 rather than passing a negative count to the coroutine APIs.
  if (this <= Duration.ZERO) return 0
  // Rounds a positive sub-millisecond duration up to 1, so it never becomes a 0 that fires
  // immediately.
  if (this <= ChronoUnit.MILLIS.duration) return 1
  // Long.MAX_VALUE ms is 9_223_372_036_854_775 s plus 807 ms. Anything at or past that point would
  // overflow toMillis(), so it is clamped.
  if ((this.seconds >= Long.MAX_VALUE/1_000) && ((this.seconds != Long.MAX_VALUE/1_000) || (this.nano >= 807_000_000))) return Long.MAX_VALUE
  return this.toMillis()
}


@FlowPreview
fun <T> Flow<T>.timeoutFlow(timeout: Duration): Flow<T> {
    return this.debounce(timeout.toSafeMillis())
}

suspend fun delayFor(duration: Duration) {
    return delay(duration.toSafeMillis())
}

fun <R> SelectBuilder<R>.collectTimed(
        duration: Duration,
        block: suspend () -> R
) {
    return onTimeout(duration.toSafeMillis(), block)
}

@FlowPreview
fun <T> Flow<T>.sampleFlow(period: Duration): Flow<T> {
    return this.sample(period.toSafeMillis())
}

suspend fun <T> runWithTimeout(
        duration: Duration,
        block: suspend CoroutineScope.() -> T
): T {
    // A zero or negative duration times out at once and throws TimeoutCancellationException.
    return withTimeout(duration.toSafeMillis(), block)
}

suspend fun <T> runWithTimeoutOrNull(
        duration: Duration,
        block: suspend CoroutineScope.() -> T
): T? {
    // The same conversion applies here, but a timeout returns null instead of throwing.
    return withTimeoutOrNull(duration.toSafeMillis(), block)
}
