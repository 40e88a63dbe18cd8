package app.vip

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.api.UserApi
import app.user.view.SettingsView
import com.gardevik.base.entity.CommonResp
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import java.util.LinkedHashMap

class SharePresenter(private val v: SettingsView) : BasePresenter<Refreshable>(v), UpdateView {

    // 通知服务器
    override fun shareTaskWechat(shareId: String?, photoUrl: String?) {
        // Only non-empty values are sent; a null or empty share id or photo URL leaves its key out
        // of the request.
        val params = LinkedHashMap<String, Any?>()

        photoUrl.takeIf { !it.isNullOrEmpty() }?.run { params["photo_url"] = photoUrl }

        shareId.takeIf { !it.isNullOrEmpty() }?.run { params["share_id"] = shareId }

        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .shareTaskWechat(params as Map<String, Any>)
                .compose(bindToLifecycle())
                .subscribe(ShareObserver(getActivity2()!!))
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws ClassCastException
     * at construction.
     */
    inner class ShareObserver(context: Context) : LoadingObserver<String>(context as Activity) {

        override fun onFailure(resp: CommonResp<String>?) {
            super.onFailure(resp)

            v.showShareTaskError(resp?.msg)
        }

        override fun onData(data: String?) {
            super.onData(data)

            v.showShareTaskSubmitted()
        }
    }
}
