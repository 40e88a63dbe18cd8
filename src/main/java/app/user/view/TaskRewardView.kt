package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.TaskCenterEntity

/**
 * Detail display takes a non-null entity; showWithdrawSuccess reports a completed withdrawal.
 */
interface TaskRewardView : Refreshable {
    fun showTaskRewardError(message: String?)
    fun showTaskDetailError(message: String?)
    fun showTaskDetail(entity: TaskCenterEntity)
    fun showWithdrawSuccess()
}
