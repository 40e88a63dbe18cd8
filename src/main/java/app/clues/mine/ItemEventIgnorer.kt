package app.clues.mine

/**
 * Event sink that drops every PushState, used where item events must be ignored.
 */
object ItemEventIgnorer : (PushState) -> Unit {
    override fun invoke(it: PushState) {}
}
