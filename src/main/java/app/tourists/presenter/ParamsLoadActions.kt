package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ParamsLoadActions : PresenterLifecycle {
    /**
     * Loads the user's clue chat record; the map is passed as-is, and showLoading decides whether
     * the loading dialog appears.
     */
    fun fetchUserClueChatRecord(params: MutableMap<String, Any>, showLoading: Boolean)
}
