package app.coroutines.dump

import java.io.Serializable

import context.ContinuationInterceptor
import context.CoroutineContext
import coroutines.CoroutineId
import coroutines.CoroutineName

/**
 * Values are read once at construction; later changes to the coroutine are not reflected.
 */
@PublishedApi
internal class CoroutineDump(source: CoroutineInfo, context: CoroutineContext) : Serializable {
    /**
     * Context-derived fields are null when that element is absent from the context.
     */
    val coroutineId: Long? = context[CoroutineId]?.id
    val dispatcher: String? = context[ContinuationInterceptor]?.toString()
    val name: String? = context[CoroutineName]?.name
    val coroutineState: String = source.state
    val threadState: String? = source.lastObservedThread?.state?.toString()
    val threadName: String? = source.lastObservedThread?.name
    val stackTrace: List<StackTraceElement> = source.stackTrace()
    /**
     * Sequence number of CoroutineInfo when dump was constructed
     */
    val sequenceNumber: Long = source.sequenceNumber
}
