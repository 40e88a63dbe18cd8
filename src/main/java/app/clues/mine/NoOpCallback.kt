package app.clues.mine

/**
 * Empty callback with no effect.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
