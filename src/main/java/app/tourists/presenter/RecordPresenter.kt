package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.ContactView

/**
 * Presenter for the contact-record screen. Each action builds a TouristsService call, binds it to
 * the lifecycle and hands the result to the observer that matches it.
 */
class RecordPresenter(private val v: ContactView, private val loadingViewComponent: LoadingStatusController) :
    BasePresenter<ContactView>(v), RemarkActions {

    override fun saveRemark(record_id: String, remark: String, remark_label: String) {
        // The safe calls skip the request entirely if the service returns no observable for this
        // call.
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .editRemark(record_id, remark, remark_label)
            ?.compose(bindToLifecycle())
            ?.subscribe(RemarkObserver(this@RecordPresenter, getActivity2()))
    }

    /**
     * The page size is fixed at 10 and the page is sent as a string. For example, page 2 sends "2"
     * and "10".
     */
    override fun fetchClueOrderList(page: Int, showLoading: Boolean) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchClueOrderList("$page", "10")
            .compose(bindToLifecycle())
            .subscribe(ReceiveClueObserver(showLoading, this@RecordPresenter, getActivity2()))
    }

    /**
     * Calls setClueTop, but the result goes to RecordDeleteObserver, which forwards it to
     * onClueTopSet.
     */
    override fun setClueTop(record_id: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .setClueTop(record_id)
            ?.compose(bindToLifecycle())
            ?.subscribe(RecordDeleteObserver(this@RecordPresenter, getActivity2()))
    }

    override fun clueCall(rent_user_id: String, record_id: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .clueCall(rent_user_id, record_id)
            ?.compose(bindToLifecycle())
            ?.subscribe(ConnectMobileObserver(this@RecordPresenter, getActivity2()))
    }

    /**
     * The position is not sent with delClue. It is held by the observer and passed back to the view
     * with the response.
     */
    override fun delClue(record_id: String, position: Int) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .delClue(record_id)
            ?.compose(bindToLifecycle())
            ?.subscribe(RecordDetailObserver(this@RecordPresenter, position, getActivity2()))
    }

    override fun fetchClueList(params: HashMap<String, Any>, showLoading: Boolean) {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchClueList(params)
            .compose(bindToLifecycle())
            .subscribe(ContactTouristsObserver(showLoading, this@RecordPresenter, getActivity2()))
    }

    /**
     * Every observer casts the context to Activity, so getActivity2() must return an Activity; null
     * or any other Context fails the cast.
     */
    internal class RecordDetailObserver(
        private val presenter: RecordPresenter,
        private val position: Int,
        context: Context?,
    ) : LoadingObserver<String>(context as Activity) {
        override fun onData(t: String?) {
            super.onData(t)
            // A null body is ignored, so onClueDeleted never receives null.
            if (t != null) {
                presenter.v.onClueDeleted(t, position)
            }
        }
    }

    internal class RemarkObserver(
        private val presenter: RecordPresenter,
        context: Context?,
    ) : LoadingObserver<String>(context as Activity) {
        override fun onData(t: String?) {
            super.onData(t)
            if (t != null) {
                presenter.v.onRemarkEdited(t)
            }
        }
    }

    internal class ConnectMobileObserver(
        private val presenter: RecordPresenter,
        context: Context?,
    ) : LoadingObserver<ConnectMobileEntity>(context as Activity) {
        override fun onData(t: ConnectMobileEntity?) {
            super.onData(t)
            if (t != null) {
                presenter.v.showMobile(t)
            }
        }
    }

    private class ContactTouristsObserver(
        private val showLoading: Boolean,
        private val presenter: RecordPresenter,
        context: Context?,
    ) : LoadingObserver<ContactTouristsEntity>(context as Activity) {
        /**
         * Server-reported failures and transport errors both end up in showContactTip, so the view
         * sees one path for either kind of failure.
         */
        override fun onFailure(resp: CommonResp<ContactTouristsEntity>?) {
            super.onFailure(resp)
            presenter.v.showContactTip(resp?.msg)
        }

        override fun onData(t: ContactTouristsEntity?) {
            super.onData(t)
            // Unlike the other handlers, this one forwards a null list instead of skipping it.
            presenter.v.showContactClues(t?.clue_list)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.v.showContactTip(throwable.message)
        }

        // The loading indicator is only attached when the caller asked for it
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }

    private class ReceiveClueObserver(
        private val showLoading: Boolean,
        private val presenter: RecordPresenter,
        context: Context?,
    ) : LoadingObserver<ReceiveClueBean>(context as Activity) {
        override fun onFailure(resp: CommonResp<ReceiveClueBean>?) {
            super.onFailure(resp)
            // Shows a toast in addition to the view's own error display.
            ToastUtil.showError(resp?.msg)
            presenter.v.showContactError(resp?.msg)
        }

        override fun onData(t: ReceiveClueBean?) {
            super.onData(t)
            presenter.view?.showReceivedClues(t?.list ?: emptyList())
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.v.showContactError(throwable.message)
        }

        // The loading indicator is only attached when the caller asked for it
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }

    private class RecordDeleteObserver(
        private val presenter: RecordPresenter,
        context: Context?,
    ) : LoadingObserver<String>(context as Activity) {
        override fun onData(t: String?) {
            super.onData(t)
            if (t != null) {
                presenter.v.onClueTopSet(t)
            }
        }
    }
}
