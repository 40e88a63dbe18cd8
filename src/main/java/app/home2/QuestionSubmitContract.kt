package app.home2

import app.presenter.PresenterLifecycle

/**
 * Contract for sending a question's parameter map to the server.
 */
interface QuestionSubmitContract : PresenterLifecycle {
    fun submitQuestion(map: MutableMap<String, Any>)
}
