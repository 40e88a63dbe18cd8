package app.vip

import app.presenter.PresenterLifecycle

interface InviteFriendView : PresenterLifecycle {

    /**
     * Loads one page of invite records; showLoading controls the loading dialog.
     */
    fun loadInviteFriends(page: Int, showLoading: Boolean)
}
