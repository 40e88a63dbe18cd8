package stream.flow

import kotlinx.coroutines.flow.Flow
import java.util.stream.Stream

/**
 * The returned flow is single-use; collecting it twice throws IllegalStateException.
 */
fun <T> Stream<T>.asFlow(): Flow<T> = StreamAsFlow(this)
