package app.home2

import app.presenter.PresenterLifecycle

/**
 * Contract for fetching a question's answer list with a parameter map.
 */
interface QuestionSubmitContract : PresenterLifecycle {
    fun getAnswerList(map: MutableMap<String, Any>)
}
