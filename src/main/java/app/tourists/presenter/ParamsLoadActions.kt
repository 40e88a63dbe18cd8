package app.tourists.presenter

import app.presenter.PresenterLifecycle

interface ParamsLoadActions : PresenterLifecycle {
    /**
     * The map is passed as-is; isLoadMore tells a first load from a later page.
     */
    fun loadWithParams(params: MutableMap<String, Any>, isLoadMore: Boolean)
}
