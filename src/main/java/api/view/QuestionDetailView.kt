package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.QuestionDetailResult

/**
 * 问题详情view
 */
interface QuestionDetailView : Refreshable {
    /**
     * 显示问题详情
     */
    fun showQuestionDetail(result: QuestionDetailResult)
}
