package app.clues.mine

class EmptyListAction(
    private val onEvent: (PushState) -> Unit,
) : () -> Unit {
    /**
     * The retry action only emits PushState.Idle and leaves loading to whoever handles that event.
     */
    override fun invoke() {
        onEvent(PushState.Idle)
    }
}
