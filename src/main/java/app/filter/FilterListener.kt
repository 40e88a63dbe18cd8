package app.filter

/**
 * Has a single method, so a Kotlin lambda can implement it only through a fun interface or an
 * object expression.
 */
interface FilterListener {
    fun onAction()
}
