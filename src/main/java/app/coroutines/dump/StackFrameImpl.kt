package app.coroutines.dump

import stack.CoroutineStackFrame

/**
 * One frame linked to its caller; a null callerFrame ends the chain.
 */
internal class StackFrameImpl(
    override val callerFrame: CoroutineStackFrame?,
    override val stackTraceElement: StackTraceElement,
) : CoroutineStackFrame
