package app.clues.mine

/**
 * Dismiss handler that does nothing.
 */
object NoOpDismiss : () -> Unit {
    override fun invoke() {}
}
