package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.TaskCenterEntity

/**
 * Detail display takes a non-null entity, and hideTaskDetail clears it instead of passing null.
 */
interface TaskRewardView : Refreshable {
    fun showTaskRewardError(message: String?)
    fun showTaskDetailError(message: String?)
    fun showTaskDetail(entity: TaskCenterEntity)
    fun hideTaskDetail()
}
