package house.action

import android.app.Activity
import android.content.Context
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.TraceListener
import app.ui.common.LoadingStatusController
import app.util2.StringUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.CallRecordEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * All requests are bound to the presenter lifecycle, so a response arriving after teardown is
 * dropped.
 */
class CallRecordPresenter(private var v: TraceListener, private val loadingViewComponent: LoadingStatusController) : BasePresenter<TraceListener>(v), CallRecordContract {
    override fun editHouseComment(params: HashMap<String, Any>) {
        val roomApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        // The string reply goes to onHouseCommentEdited.
        roomApi.editHouseComment(params)
                ?.compose(bindToLifecycle())
                ?.subscribe(MessageObserver(context))
    }

    override fun getLandMobile(params: HashMap<String, Any>) {
        val mApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        mApi.getLandMobile(params)?.compose(bindToLifecycle())
                ?.subscribe(ConnectMobileObserver(context))
    }

    override fun refreshCallList(params: HashMap<String, Any>, visible: Boolean) {
        val mApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        mApi.callRecordList(params).compose(bindToLifecycle())
                .subscribe(CallRecordObserver(visible, params, context))
    }

    /**
     * Casting context to Activity throws when context is null or not an Activity, so observers
     * must be built while an Activity is attached.
     */
    inner class MessageObserver(context: Context?) : LoadingObserver<String?>(context as Activity) {
        override fun onData(entity: String?) {
            super.onData(entity)
            entity ?: return
            v.onHouseCommentEdited(entity)
        }
    }

    inner class CallRecordObserver(private val mLoading: Boolean, private val param: HashMap<String, Any>, context: Context?) : LoadingObserver<CallRecordEntity>(context as Activity) {
        override fun onFailure(result: CommonResp<CallRecordEntity>?) {
            super.onFailure(result)
            v.onTraceError(result?.msg ?: "")
        }

        override fun onData(entity: CallRecordEntity?) {
            super.onData(entity)
            // The "0" status pages the list in tens: a full page of 10 or more passes false, a
            // shorter or empty page passes true, which suggests no further page. Any other status
            // always passes false.
            if ("0" == param["house_status"]) {
                if (StringUtil.isNotEmpty(entity?.list)) {
                    // The isNotEmpty check above is the only thing that keeps this !! from
                    // throwing on a null list.
                    if (entity?.list?.size!! >= 10) {
                        v.onCallRecord(entity!!, false)
                    } else {
                        v.onCallRecord(entity!!, true)
                    }
                } else {
                    // A response with no data reaches onCallRecord as an empty record.
                    v.onCallRecord(entity ?: CallRecordEntity(), true)
                }
            } else {
                v.onCallRecord(entity ?: CallRecordEntity(), false)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            v.onTraceError(throwable.toString())
        }

        override fun onSubscribe(d: Disposable) {
            // Skipping super.onSubscribe suppresses the loading indicator. It shows only when
            // visible is true and "P" holds the Int 1; the String "1" does not match.
            if (mLoading && param["P"] == 1) {
                super.onSubscribe(d)
            }
        }
    }

    inner class ConnectMobileObserver(context: Context?) : LoadingObserver<ConnectMobileEntity>(context as Activity) {
        override fun onData(entity: ConnectMobileEntity?) {
            super.onData(entity)
            entity ?: return
            v.onConnectMobile(entity)
        }
    }
}
