package clue

import app.presenter.BasePresenter

/**
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
class BlankPresenter(view: BlankView) : BasePresenter<BlankView>(view), BlankPresenterContract
