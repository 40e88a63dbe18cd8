package gx

/**
 * What SheetTaskListAdapter tells its owner (SheetTaskListFragment): the countdown of the task at
 * position ran out.
 */
interface SheetTaskCallback {
    fun onCountDownFinish(position: Int)
}
