package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ClueChatRecordEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.ClueChatView

class ClueChatPresenter(private val mView: ClueChatView) : BasePresenter<ClueChatView>(mView), ParamsLoadActions {
    /**
     * kRefresh decides whether the loading dialog appears for this request.
     */
    override fun fetchUserClueChatRecord(params: MutableMap<String, Any>, kRefresh: Boolean) {
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        api.fetchUserClueChatRecord(params)
                .compose(bindToLifecycle())
                .subscribe(object : ClueChatObserver(kRefresh, this@ClueChatPresenter, getActivity2()) {
                })
    }

    open class ClueChatObserver(private val showLoadingDialog: Boolean, private val presenter: ClueChatPresenter, context: Context?) : LoadingObserver<ClueChatRecordEntity>(context as Activity) {

        override fun onFailure(resp: CommonResp<ClueChatRecordEntity>?) {
            super.onFailure(resp)
            // Uses the constructor view directly, so it is called even after the view detaches.
            presenter.view?.showChatError(resp?.msg)
        }

        override fun onData(entity: ClueChatRecordEntity?) {
            super.onData(entity)
            // A null entity leaves the view unchanged.
            if (entity != null) {
                presenter.view?.showChatRecords(entity)
            }
        }

        override fun onSubscribe(d: Disposable) {
            // Leaving out super means no dialog is shown when showLoadingDialog is false.
            if (showLoadingDialog) {
                super.onSubscribe(d)
            }
        }
    }

}
