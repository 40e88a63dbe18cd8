package clue

import app.presenter.BasePresenter

/**
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
class EmptyPresenter(view: EmptyView) : BasePresenter<EmptyView>(view), EmptyPresenterContract
