package com.gardevik.homemodule.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.home.api.HomeApiService
import app.navigation.Router
import app.util2.LoadingDialogs
import util.awaitCommonResp
import api.view.HouseDetailView
import detailpresenter.HouseDetailPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.CgfLandImResp
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseShareProfitBillPayResp
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch
import network.ApiConfig

class HouseDetailActivity : BaseMvpActivity<HouseDetailPresenter>(), HouseDetailView,
  View.OnClickListener {

  @Arg("house_id")
  var houseId: String? = null

  @Arg("photo_task")
  var photoTask: Boolean? = null

  @Arg("position_info")
  var positionInfo: String = ""

  @Arg("need_return_info")
  var needReturnInfo: String = ""

  @Arg("push_user_mobile")
  var pushUserMobile: String? = null  //push 消息传过来的参数

  private var houseDetail: HouseDetailBean? = null
  private var houseTitle: String? = null

  fun applyReturnInfo() {
    // Throws if houseId is null; the return info comes from the last loaded houseDetail and may be
    // null.
    presenter.showTip(houseId!!, houseDetail?.need_return_info)
  }

  /**
   * 支付逻辑，支付页面，下单逻辑
   */
  fun startSharePay() {
    lifecycleScope.launch {
      val  loading = LoadingDialogs.createLoadingDialog(this@HouseDetailActivity)
      loading.show()
      val resp = awaitCommonResp(
        HomeApiService.getRetrofit().createCommonPayBill(houseId, source = "1")
      )
      // The dialog is dismissed only after the request returns; the same applies in
      // chatWithLandlord.
      loading.dismiss()
      if (resp.code == 0) {
        val path = "/OARRenterSourceModule/pay"
        val arg = Bundle().apply {
          putString("orderId", resp.result?.order_id)
          putString("source", resp.result?.source)
        }
        // Sets the first-load flag before the pay page opens.
        setFirstLoad(true)
        Router.openWithBundle(this@HouseDetailActivity, path, arg)
      } else {
        ToastUtil.showNormal(resp.msg)
      }
    }
  }

  /**
   * 调用 IM 获取用户信息联系
   */
  fun chatWithLandlord() {
    lifecycleScope.launch {
      val loading =  LoadingDialogs.createLoadingDialog(this@HouseDetailActivity)
      loading.show()
      val resp = awaitCommonResp(
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getCgfLandIm(
          mapOf("house_id" to houseId!!)
        )
      )
      loading.dismiss()
      if (resp.code == 0) {
        // A head_portrait that fails to parse falls back to a null avatar instead of aborting the
        // chat.
        val avatar = try {
          Uri.parse(resp.result?.head_portrait)
        } catch (e: Throwable) {
          null
        }
        // Caches the landlord's name and avatar under im_uid before the private chat opens.
        RongIM.getInstance().refreshUserInfoCache(
          UserInfo(
            resp.result?.im_uid, resp.result?.nickname, avatar
          )
        )
        RongIM.getInstance()
          .startPrivateChat(this@HouseDetailActivity, resp.result?.im_uid, resp.result?.nickname)
        // A missing agency_user_id is passed as an empty string.
        awaitLandlordIm(resp.result?.agency_user_id?:"")
      } else {
        ToastUtil.showNormal(resp.msg)
      }
    }
  }

  fun hasVideoInfo(): Boolean {
    // True when either the video URL or the appid is non-empty; a null houseDetail or video_info
    // yields false.
    return !houseDetail?.video_info?.videoUrl.isNullOrEmpty()
            || !houseDetail?.video_info?.appid.isNullOrEmpty()
  }

  class HouseInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_house_detail_house_info) {

    override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
      helper.setText(R.id.tv_orientation, item.text)
              .setText(R.id.tv_orientation_title, item.title)
              .setText(R.id.tvAction, item.action_title)
              .setGone(R.id.tvAction, !item.action_title.isNullOrEmpty())
              .setVisible(
                      R.id.tv_orientation,
                      item.action_title.isNullOrEmpty()
              )
      // isRed is nullable, so only an explicit true selects the red color; null or false uses the
      // default gray.
      if (item.isRed == true) {
        helper.setTextColor(R.id.tv_orientation, Color.parseColor("#FF3E33"))
      } else {
        helper.setTextColor(R.id.tv_orientation, Color.parseColor("#333333"))
      }
    }
  }
}
