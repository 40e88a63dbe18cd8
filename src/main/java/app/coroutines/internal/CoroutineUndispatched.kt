@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withCoroutineContext

/**
 * 开始未调度的协程
 */
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // The probed wrapper, not the raw completion, must receive every result so debug probes see
    // the coroutine finish.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        // Completion's context is installed only while the block runs synchronously, up to its
        // first suspension.
        withCoroutineContext(completion.context, null) {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes actualCompletion itself later. Only a direct return completes it
    // here, so it is never resumed twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * 开始未调度的协程
 *
 * 扩展含有接收器（receiver）
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        withCoroutineContext(completion.context, null) {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * 开始未调度的协程
 *
 * 不切换协程上下文
 */
fun <T> (suspend () -> T).startCoroutineUndispatchedOnce(completion: Continuation<T>) {
    // This runs in the caller's current thread context and does not install completion's context.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        startCoroutineUninterceptedOrReturn(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * 开始未调度的协程
 *
 * 直接执行代码块，未挂起时以其结果恢复
 */
internal fun <T> Continuation<T>.startCoroutineUndispatchedResume(block: (Continuation<T>) -> Any?) {
    // The block gets the probed completion. It must return COROUTINE_SUSPENDED if it will resume
    // that continuation later.
    val actualCompletion = probeCoroutineCreated(this)
    val value = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * 开始运行未调度的协程
 *
 * 扩展函数
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.runUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    try {
        // Thrown exceptions become CompletedExceptionally, so makeCompletingOnce records them as
        // this coroutine's final state.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }.let {
        // 已挂起
        if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // 处理结果
        return when (val result = makeCompletingOnce(it)) {
            // Children are still running. The coroutine finishes when they do, so the caller
            // suspends meanwhile.
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> throw result.cause
            else -> result.unboxState()
        }
    }
}

/**
 * 开始运行具有超时的未调度的协程
 *
 * 扩展函数
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.runUndispatchedTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val completionResult = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // 判断是否挂起
    if (completionResult === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    // 处理结果
    val result = makeCompletingOnce(completionResult)
    if (result === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (result is CompletedExceptionally)
    // 异常是本协程自身的超时
        if (result.cause.let { it is TimeoutCancellationException && it.coroutine === this })
        // 此时的超时异常可能已过时，
        // 改为抛出原始异常或返回原始结果。
            if (completionResult is CompletedExceptionally) throw completionResult.cause else
                return completionResult
        else
            throw result.cause
    return result.unboxState()
}

/**
 * 执行代码块并以其结果完成协程
 *
 * 由 shouldThrow 决定是否抛出最终状态中的异常
 */
internal fun <T> ScopeCoroutine<T>.runUndispatchedCatching(
    shouldThrow: (Throwable) -> Boolean,
    block: () -> Any?
): Any? {
    val completionResult = try {
        block()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // 判断是否挂起
    if (completionResult === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    // The final state can differ from completionResult, for example when cancellation arrived
    // while the block ran.
    return when (val result = makeCompletingOnce(completionResult)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally ->
            if (shouldThrow(result.cause))
                throw result.cause
            // 否则抛出代码块自身的异常，或返回其原始结果
            else if (completionResult is CompletedExceptionally)
                throw completionResult.cause
            else completionResult
        else -> result.unboxState()
    }
}
