package app.vip

import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.ui.common.LoadingStatusController
import app.user.api.UserApi
import app.user.view.TaskListView
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.TaskCenterEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import network.api.ApiConfig

class TaskCenterPresenter(
        private val v: TaskListView,
        private val loadingViewComponent: LoadingStatusController
) : BasePresenter<Refreshable>(v), FlagView {

    /**
     * The flag only decides whether the loading view is shown; the request to the entrance's task
     * list is sent either way.
     */
    override fun loadTaskList(entrance: String, flag: Boolean) {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getTaskList(entrance)
                .compose(bindToLifecycle())
                ?.run {
                    subscribe(TaskCenterObserver(flag, this@TaskCenterPresenter, loadingViewComponent))
                }
    }

    class TaskCenterObserver(
            private val flag: Boolean,
            private val presenter: TaskCenterPresenter,
            loadingView: LoadingStatusController
    ) : LoadingCallback<TaskCenterEntity>(loadingView) {

        override fun onFailure(resp: CommonResp<TaskCenterEntity>?) {
            super.onFailure(resp)

            presenter.v.showTaskError(resp?.msg)
        }

        override fun onData(data: TaskCenterEntity?) {
            super.onData(data)

            // A null body is still passed on, so the view must handle a null task center.
            presenter.v.showTaskCenter(data)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)

            presenter.v.showTaskError(throwable.message)
        }

        override fun onSubscribe(d: Disposable) {
            // With flag false the base onSubscribe is skipped, so the loading indicator from
            // LoadingCallback is not started for this request.
            if (flag) {
                super.onSubscribe(d)
            }
        }
    }
}
