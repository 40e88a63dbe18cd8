package app.vip

import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.view.UserStateView

/**
 * Has no requests of its own; it only binds a UserStateView to the base presenter lifecycle.
 */
class EmptyPresenter(private val v: UserStateView) : BasePresenter<Refreshable>(v), EmptyView
