package app.vip

import app.presenter.PresenterLifecycle

interface UserInfoView : PresenterLifecycle {
    /**
     * 加载获取用户信息
     */
    fun loadMyBaseInfo()

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 加载微信信息
     */
    fun loadWxInfo()

    /**
     * Submits the on or off status flag to the server.
     */
    fun updateStatus(status: Boolean)
}
