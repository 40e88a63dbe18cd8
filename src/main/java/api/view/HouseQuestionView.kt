package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.HouseQuestionResult
import com.gardevik.homemodule.bean.QuestionBean
import com.gardevik.homemodule.bean.SpecialAnswerInfo

/**
 * The same result wrapper carries either questions or special answers, chosen by its type
 * parameter.
 */
interface HouseQuestionView : Refreshable {
    /**
     * 显示数据
     */
    fun showQuestions(data: HouseQuestionResult<QuestionBean>)

    /**
     * 显示数据
     */
    fun showSpecialAnswers(data: HouseQuestionResult<SpecialAnswerInfo>)
}
