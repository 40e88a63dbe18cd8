package com.gardevik.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean
import com.gardevik.tourists.entity.TripHouseListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_renter_viewing_paln_house_list.*
import com.trello.rxlifecycle2.android.ActivityEvent
import app.presenter.PresenterLifecycle
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.navigation.Router
import app.util2.ImageLoader
import app.util2.StringUtil
import app.util2.UserPrefs

/**
 * 看房计划 约看房源列表
 */
class RenterViewPlanHouseListActivity : BaseMvpActivity<RenterViewPlanHouseListActivity.Presenter>() {
    private val houseAdapter = HouseAdapter()

    @JvmField
    var pushId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置白色标题栏
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        // A saved pushId wins over the intent extra, so it survives recreation; it is saved again
        // in onSaveInstanceState.
        pushId = savedInstanceState?.getString("pushId") ?: intent.getStringExtra("pushId")

        rvHouses.adapter = houseAdapter
        houseAdapter.setOnItemClickListener { adapter, view, position ->
            houseAdapter.getItem(position)
                    ?.let {
                        val paramsData = Bundle()
                        paramsData.putString("house_id", it.house_id)
                        // Position info is "1-" plus the position within a block of 10, counted
                        // from 1; e.g. position 13 gives "1-4".
                        paramsData.putString("position_info", "1-" + (position % 10 + 1))
                        paramsData.putString("entrance", "21")
                        // Without a user id the login page is opened instead, with next_page_path
                        // so it can continue to the house detail afterwards.
                        if (StringUtil.isNotEmpty(UserPrefs.getUserId(this))) {
                            Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", paramsData)
                        } else {
                            //拼接下一个页面的名称，传递给登录页面
                            paramsData.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                            Router.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", paramsData)
                        }
                    }
        }

        // The retry action of the loading state reloads the whole list.
        dataHelper.bindTargetView(rvHouses) {
            refresh()
        }
        refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pushId", pushId)
    }

    override fun refresh() {
        dataHelper.showLoading()

        // A null pushId is sent as an empty string; the request is disposed when the activity is
        // destroyed.
        ApiConfig.getRetrofit().create(TouristsService::class.java)
                .fetchTripHouseList(pushId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<TripHouseListResp>() {
                    override fun onFailure(resp: CommonResp<TripHouseListResp>?) {
                        dataHelper.showError()
                        ToastUtil.showError(resp?.msg ?: "")
                    }

                    override fun onData(resp: TripHouseListResp?) {
                        // The list is replaced on each refresh; there is no paging here.
                        houseAdapter.setNewData(resp?.houseList)
                        dataHelper.showContent()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        dataHelper.showError()
                    }

                })
    }

    override fun getLayoutId(): Int = R.layout.activity_renter_viewing_paln_house_list

    override fun createPresenter(): Presenter = Presenter()

    /**
     * This screen does its own loading, so the presenter has nothing to do on create or destroy.
     */
    class Presenter : PresenterLifecycle {
        override fun onCreate2() {}
        override fun onDestroy() {}
    }

    class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_renter_viewing_plan_house_list) {
        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            bindHouse(helper, item)
        }

        /**
         * Every optional view is set in both branches because recycled rows would otherwise keep
         * the previous house's state.
         */
        fun bindHouse(holder: BaseViewHolder, bean: HouseResBean) {
            // With a blank image URL the image view is cleared, so a recycled row does not keep
            // the previous image.
            val iv = holder.getView<RoundedImageView>(R.id.iv_house_image)
            if (StringUtil.isNotBlank(bean.house_main_image)) {
                ImageLoader.loadUrl(mContext, bean.house_main_image, iv)
            } else {
                iv.setImageDrawable(null)
            }
            holder.setGone(R.id.tvTitle, false)
            val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
            if (StringUtil.isNotBlank(bean.brand_tag_img_url)) {
                ivBrandLabel.visibility = View.VISIBLE
                // The brand label is loaded at a fixed height of 15dp, converted to pixels.
                ImageLoader.loadUrlFixedHeight(mContext, bean.brand_tag_img_url, ivBrandLabel, StringUtil.dp2px(mContext, 15F))
            } else {
                ivBrandLabel.visibility = View.GONE
            }
            // Only the string "1" counts as having a video; any other value hides the icon but
            // keeps its space.
            holder.setVisible(R.id.iv_vedio, TextUtils.equals(bean.is_has_video, "1"))
            // The header row is only shown for the item flagged as the first result.
            holder.getView<View>(R.id.llHead).visibility = if (bean.is_first_res) View.VISIBLE else View.GONE
            if (StringUtil.isNotEmpty(bean.house_image_desc)) {
                holder.setVisible(R.id.tv_provider, true)
                        .setText(R.id.tv_provider, bean.house_image_desc)
            } else {
                holder.setGone(R.id.tv_provider, false)
            }
            holder.setText(R.id.tv_title, bean.house_title)
                    .setText(R.id.tv_publish_time, bean.publish_time)
            // Only "1" shows the sublet label; otherwise it is removed from layout.
            if ("1" == bean.is_charter) {
                holder.setVisible(R.id.tv_sublet_label, true)
            } else {
                holder.setGone(R.id.tv_sublet_label, false)
            }

            holder.setText(R.id.tv_desc, bean.house_desc)
                    .setText(R.id.tv_subway_desc, bean.house_address_desc)
                    .setText(R.id.tv_house_price, bean.month_rent)
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            // The per-rent block is hidden entirely when rent_type is empty.
            if (StringUtil.isNotEmpty(bean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = bean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }

            val llHouseLabes = holder.getView<LabelsRow>(R.id.ll_house_labels)
            llHouseLabes.setLabels(bean.house_tags)

            val isMember = TextUtils.equals(bean.is_member, "1")
            holder.setVisible(R.id.tv_exclusive_house, isMember)

            // A null commute time is treated as empty, which hides the commute row.
            val commuteStr = bean.commute_minute ?: ""
            if (TextUtils.isEmpty(commuteStr)) {
                holder.setGone(R.id.llCommute, false)
            } else {
                holder.setGone(R.id.llCommute, true)
                        .setText(R.id.tvCommute, commuteStr)
            }
        }
    }
}
