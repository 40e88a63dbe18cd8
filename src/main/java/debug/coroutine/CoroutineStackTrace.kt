package debug.coroutine

/*
 * 标记所有协程栈帧的标签。
 */
val coroutineTag = "_COROUTINE"

/*
 * 为提供的协程帧创建一个伪堆栈跟踪元素。
 */
fun createFrame(throwable: Throwable, name: String): StackTraceElement {
    return throwable.createStackTraceElement(name)
}

/**
 * Uses only the first element of this throwable's own stack trace, so an empty trace throws; the
 * class name becomes "_COROUTINE.<name>" with method "_".
 */
fun Throwable.createStackTraceElement(name: String): StackTraceElement {
    val stackTraceElement = stackTrace[0]
    return StackTraceElement(
        "$coroutineTag.$name", "_", stackTraceElement.fileName, stackTraceElement.lineNumber
    )
}
