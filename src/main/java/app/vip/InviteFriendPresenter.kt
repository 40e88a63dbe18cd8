package app.vip

import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.api.UserApi
import app.user.view.InviteFriendView as UserInviteFriendView
import network.api.ApiConfig

class InviteFriendPresenter(val v: UserInviteFriendView) : BasePresenter<Refreshable>(v), InviteFriendView {

    /**
     * Fetches one page of invite records, 20 per page, keyed as "P" and "S".
     */
    override fun loadInviteFriends(page: Int, showLoading: Boolean) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["P"] = page
        map["S"] = 20
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getShareInviteRecord(map)
            .compose(bindToLifecycle())
            .subscribe(InviteFriendCallback(showLoading, this, getActivity2()))
    }
}
