package stream.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

class StreamAsFlow<T>(val stream: Stream<T>) : Flow<T> {

    // Set once the stream has been collected; a second collection is rejected.
    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        // compareAndSet makes the once-only check atomic, so two concurrent collectors cannot both
        // pass.
        if (!consumedUpdater.compareAndSet(this, 0, 1))
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")

        try {
            stream.iterator().forEach {
                collector.emit(it)
            }
        } finally {
            // Closes the stream whether emission finishes, throws or is cancelled.
            stream.close()
        }
    }

    companion object {
        val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(StreamAsFlow::class.java,
            "consumed")
    }
}
