package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ClueOperationView : PresenterLifecycle {
    /**
     * callBackTag lets the view tell apart which action produced the result.
     */
    fun onEditResult(message:String,callBackTag: String)
    fun onDetailLoaded(message: String, clueId: String, tagStatus: String)
    fun onClueAction( request: String, callBackTag: String)
    /**
     * tag is an Int here, unlike the String tags in the other callbacks.
     */
    fun onListLoaded(loading:Boolean,tag: Int)

}
