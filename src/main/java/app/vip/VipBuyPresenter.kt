package app.vip

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.ui.common.LoadingStatusController
import app.user.api.UserApi
import app.user.view.BuyVipView
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.PayChannelEntity.PayEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.user.entity.BeforeBuyVipResp
import com.gardevik.user.entity.VipMemberEntity
import com.gardevik.user.entity.VipMemberEntity.PayInfo
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import java.util.HashMap

class VipBuyPresenter(private val v: BuyVipView,
                      private val loadingViewComponent: LoadingStatusController) : BasePresenter<Refreshable>(v), VipPayView {


    override fun showPayResult(price: String?,
                               vipInfo: PayInfo?,
                               payEntity: PayEntity?,
                               couponId: String?,
                               cityId: String?) {
        // Without a selected package no sign request is made; the user only sees a toast.
        if (vipInfo == null) {
            ToastUtil.showNormal("未选中套餐")
            return
        }

        val params = HashMap<String, Any>()
        params["source"] = "5"

        // Process mode "3" maps to pay method "53", and "4" or "12" to "52"; any other mode, or a
        // null channel, sends no pay_method.
        when (payEntity?.process_mode) {
            "3" -> {
                params["pay_method"] = "53"
            }
            "4", "12" -> {
                params["pay_method"] = "52"
            }
        }

        // The original-price flag is sent only when the price string is non-empty.
        price?.takeIf { it.isNotEmpty() }?.let {
            params["is_pay_origin_price"] = it
        }

        // Missing pay type, coupon or city are sent as empty strings so the keys are always
        // present.
        params["clue_mean_type"] = (vipInfo.pay_type ?: "")
        params["discount_coupon_id"] = couponId ?: ""
        params["buy_city_id"] = cityId ?: ""

        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getPaySign(params).compose(bindToLifecycle()).subscribe(SignObserver(payEntity, getActivity2()!!))

    }

    override fun showPayStatus(flag: Boolean, entrance: String, buyCityId: String) {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getVipPay(entrance, buyCityId)
                .compose(bindToLifecycle())
                .subscribe(VipMemberObserver(flag, this, loadingViewComponent))
    }

    /**
     * 开通会员前的信息
     */
    override fun loadBeforeBuyVip(count: String?, vipInfo: PayInfo?, leadInfo: String?) {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .beforeBuyVip(vipInfo?.pay_type ?: "", count, leadInfo)
                .compose(bindToLifecycle())
                .subscribe(BeforeBuyVipObserver(getActivity2()!!))
    }




    /**
     * Loads the pay channel list and hands it to the view.
     */
    override fun loadPayChannels() {
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getPayChannel()
                .compose(bindToLifecycle())
                .subscribe(PayChannelObserver(getActivity2()!!))
    }


    inner class PayChannelObserver(context: Context) : LoadingObserver<PayChannelEntity>(context as Activity) {

        override fun onData(data: PayChannelEntity?) {
            super.onData(data)
            v.showPayChannels(data)
        }
    }



    inner class SignObserver(private val payEntity: PayEntity?, context: Context) : LoadingObserver<SignEntity>(context as Activity) {

        override fun onData(data: SignEntity?) {
            super.onData(data)
            data?.run {
                // The process mode of the chosen channel travels with the sign result so the view
                // can pick how to pay; a null sign body is dropped.
                v.showSignResult(payEntity?.process_mode, this)
            }
        }

    }


    class VipMemberObserver(
            private val flag: Boolean,
            private val presenter: VipBuyPresenter,
            loadingView: LoadingStatusController
    ) : LoadingCallback<VipMemberEntity>(loadingView) {


        /**
         * Failures and errors only get the default base handling; the view gets no separate error
         * callback here.
         */
        override fun onFailure(resp: CommonResp<VipMemberEntity>?) {
            super.onFailure(resp)
        }

        override fun onData(data: VipMemberEntity?) {
            super.onData(data)
            presenter.v.showVipMember(data)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
        }

        /**
         * When flag is false the base onSubscribe is skipped, so no loading indicator is shown,
         * for silent refreshes.
         */
        override fun onSubscribe(d: Disposable) {
            if (flag) {
                super.onSubscribe(d)
            }
        }
    }


    /**
     * 加载开通会员页面前的数据
     */
    inner class BeforeBuyVipObserver(context: Context) : LoadingObserver<BeforeBuyVipResp>(context as Activity) {
        override fun onData(data: BeforeBuyVipResp?) {
            super.onData(data)
            data?.run {
                v.showBeforeBuyVip(this)
            }
        }
    }

}
