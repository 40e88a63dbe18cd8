package app.clues.mine

/**
 * Empty action, called where a callback is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
