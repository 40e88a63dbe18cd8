package util

/** Whether the text holds something (neither null nor empty). */
fun CharSequence?.isNotNullClz(): Boolean = !isNullOrEmpty()
