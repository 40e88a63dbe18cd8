package message.shopvisit

import android.app.Activity
import android.content.Context
import android.util.Log
import app.api.message.MessageApi
import app.presenter.BasePresenter
import com.gardevik.base.entity.CommonResp
import com.gardevik.message.entity.ShopVisitRecordListEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import shop.visit.callback.ShopVisitListener

/**
 * 类描述：到店信息
 */
class ShopVisitPresenter(v: ShopVisitListener) : BasePresenter<ShopVisitListener>(v),
    ShopVisitView {

    /**
     * 到店信息
     */
    override fun loadRecords(
        nextToken: HashMap<String, Any>, showLoading: Boolean, size: Int
    ) {
        // A new MessageApi proxy is built on each call. The request is bound to the presenter
        // lifecycle, so its result stops arriving once that lifecycle ends.
        val apiRetrofit = ApiConfig.getApiRetrofit()
        apiRetrofit.create(
            MessageApi::class.java
        ).getShopVisitRecordList(
            nextToken
        ).compose(
            bindToLifecycle()
        ).subscribe(
            LoadRecordsObserver(showLoading, this, size, getActivity2())
        )
    }

    /**
     * 类描述：getShopVisitRecordList
     */
    private class LoadRecordsObserver(
        private val showLoading: Boolean,
        private val presenter: ShopVisitPresenter,
        private val position: Int,
        context: Context?,
    ) : LoadingObserver<ShopVisitRecordListEntity>(
        context as Activity
    ) {

        /**
         * The base handling always runs first. Only a non-null body reaches the listener; a null
         * body is dropped without notice.
         */
        override fun onData(t: ShopVisitRecordListEntity?) {
            super.onData(t)
            if (t != null) {
                // The size argument comes back unchanged as the position, so the listener can
                // match this result to its request.
                presenter.listener.onRecordsLoaded(t, position)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Log.e("TAG", "onError: ")
        }

        /**
         * When showLoading is false, the base onSubscribe is skipped. The loading behaviour it
         * provides then does not run for quiet reloads.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

    }

    /**
     * 记录是否已读
     */
    override fun markRecordRead(data: ShopVisitRecordListEntity.NewsItem) {
        // The record is identified to the server only by record_id; no other field of the item is
        // sent.
        val params = HashMap<String, Any>()
        params["record_id"] = data.record_id
        val apiRetrofit = ApiConfig.getApiRetrofit()
        apiRetrofit.create(
            MessageApi::class.java
        ).markMessageRead(params).compose(bindToLifecycle()).subscribe(
            ShopVisitLinkObserver(this, data, getActivity2())
        )
    }

    /**
     * 类描述：markMessageRead
     */
    private class ShopVisitLinkObserver(
        private val presenter: ShopVisitPresenter,
        private val item: ShopVisitRecordListEntity.NewsItem,
        context: Context?
    ) : LoadingObserver<String>(
        context as Activity
    ) {
        /**
         * The item's link_url reaches the listener only after the read request succeeds. On error
         * the listener hears nothing.
         */
        override fun onNext(response: CommonResp<String>) {
            super.onNext(response)
            // 已读操作请求成功后，需要给出响应的反馈
            presenter.listener.onRecordRead(item.link_url)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }
    }

    /**
     * Typed reference to the constructor argument, so the nested observers can reach the listener.
     */
    val listener: ShopVisitListener = v

}
