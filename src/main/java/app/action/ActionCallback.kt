package app.action

/**
 * Description: 行为通用回调
 */
interface ActionCallback {
    /**
     * Runs the action; no arguments and no result.
     */
    fun execute()
}
