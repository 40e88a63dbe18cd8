package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.TaskCenterEntity

/**
 * The task center entity and the error message may both be null on arrival.
 */
interface TaskListView : Refreshable {
    fun showTaskCenter(entity: TaskCenterEntity?)
    fun showTaskError(message: String?)
}
