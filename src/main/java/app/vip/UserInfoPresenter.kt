package app.vip

import app.api.ApiService
import app.presenter.BasePresenter
import app.user.api.UserApi
import app.util2.LoadingDialogs
import app.user.view.MyInfoView
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.MyBaseInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig

class UserInfoPresenter(val v: MyInfoView) : BasePresenter<MyInfoView>(v), UserInfoView {

    override fun loadMyBaseInfo() {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getMyBaseInfo()
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<MyBaseInfoEntity>() {
                override fun onFailure(resp: CommonResp<MyBaseInfoEntity>?) {}
                override fun onData(entity: MyBaseInfoEntity?) {
                    v.showMyBaseInfo(
                        entity ?: return
                    )
                }
            })
    }

    override fun loadWxInfo() {
        // wxInfo may be null, so the safe calls skip the request entirely in that case.
        ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .getGardevikWxInfo()
            ?.compose(bindToLifecycle())
            ?.subscribe(WxInfoCallback(this, getActivity2()))
    }

    override fun updateStatus(status: Boolean) {
        // Returns without sending the update when no activity is attached, since the loading
        // dialog needs one.
        val context = getActivity2() ?: return
        val dialog = LoadingDialogs.createLoadingDialog(context)
        dialog.show()
        // Not bound to the lifecycle, so the request completes even after the screen closes;
        // StatusUpdateCallback dismisses the dialog on every outcome.
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .submitStatus(mapOf("status" to if (status) "1" else "0"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusUpdateCallback(dialog))
    }

    /**
     * 当前绑定在基类上的视图，可能为空
     */
    fun currentView(): MyInfoView? = view

    override fun logout() {
        v.logout()
    }

}
