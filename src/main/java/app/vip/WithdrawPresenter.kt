package app.vip

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.ui.common.LoadingStatusController
import app.user.api.UserApi
import app.user.view.TaskRewardView
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.TaskCenterEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import java.util.LinkedHashMap

class WithdrawPresenter(
        private val v: TaskRewardView,
        private val loadingViewComponent: LoadingStatusController
) : BasePresenter<Refreshable>(v), MessageView {

    /**
     * The amount is sent unchanged as a string under "withdrawal_amount"; flag only controls
     * whether the loading indicator appears.
     */
    override fun withdrawWallet(withdrawalAmount: String, flag: Boolean) {
        val params = LinkedHashMap<String, Any>()
        params["withdrawal_amount"] = withdrawalAmount

        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .withdrawWallet(params)
                .compose(bindToLifecycle())
                .subscribe(WithdrawObserver(flag, this, getActivity2()!!))
    }

    override fun loadTaskDetail() {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getTaskList("3")
                .compose(bindToLifecycle())
                ?.run {
                    subscribe(object : LoadingCallback<TaskCenterEntity>(loadingViewComponent) {

                            // Both server-reported failures and transport errors reach the view
                            // through showTaskDetailError, with the message possibly null.
                            override fun onFailure(resp: CommonResp<TaskCenterEntity>?) {
                                super.onFailure(resp)
                                v.showTaskDetailError(resp?.msg)
                            }

                            override fun onData(data: TaskCenterEntity?) {
                                super.onData(data)
                                data?.run {
                                    v.showTaskDetail(this)
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                super.onError(throwable)
                                v.showTaskDetailError(throwable.message)
                            }
                        })
                }
    }


    class WithdrawObserver(
            private val flag: Boolean,
            private val presenter: WithdrawPresenter,
            context: Context) : LoadingObserver<String>(context as Activity) {
        override fun onFailure(resp: CommonResp<String>?) {
            super.onFailure(resp)
            presenter.v.showTaskRewardError(resp?.msg)
        }

        override fun onData(data: String?) {
            super.onData(data)
            // A successful withdrawal is reported whatever the response body is,
            // including null.
            presenter.v.showWithdrawSuccess()
        }

        /**
         * With flag false the base onSubscribe is skipped, so no loading indicator is shown for
         * this withdrawal.
         */
        override fun onSubscribe(d: Disposable) {
            if (flag) {
                super.onSubscribe(d)
            }
        }

    }

}
