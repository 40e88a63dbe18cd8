package app.vip

import app.presenter.BasePresenter
import app.user.api.UserApi
import app.user.view.EvalView as UserEvalView
import network.api.ApiConfig

class EvalPresenter(val v: UserEvalView) : BasePresenter<UserEvalView>(v), EvalView {
    /**
     * Results go through EvalCallback, which reads the view back from this presenter.
     */
    override fun loadEval() {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getEvalList()
            .compose(bindToLifecycle())
            .subscribe(EvalCallback(this, getActivity2()))
    }
}
