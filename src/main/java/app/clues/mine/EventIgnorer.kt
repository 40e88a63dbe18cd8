package app.clues.mine

/**
 * Event sink that drops every PushState.
 */
object EventIgnorer : (PushState) -> Unit {
    override fun invoke(it: PushState) {}
}
