package app.home2

import app.presenter.PresenterLifecycle

/**
 * Contract for fetching a page of questions or of special answers, both driven by a mutable
 * parameter map.
 */
interface HouseListContract : PresenterLifecycle {
    fun getQuestionList(params: MutableMap<String, Any>)
    fun getSpecialAnswerList(params: MutableMap<String, Any>)
}
