package app.clues.mine

/**
 * Empty action with no effect.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
