package com.gardevik.user.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.LabelsRow
import com.gardevik.user.R
import com.gardevik.user.entity.HouseResBean
import app.user.api.UserApi
import app.navigation.Router
import network.api.ApiConfig
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.awaitCommonResp
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import app.ui.common.LoadingStatusController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HousesUnderProtectionActivity : AppCompatActivity(R.layout.activty_houses_under_protection), ViewLookup by CachedViewLookup() {

    private val scope = MainScope()
    private val adapter = HousesUnderProtectionAdapter()
    private val stateView = LoadingStatusController()
    private var hideHouseOnResume = false
    private var countDownJob: Job? = null

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var rvHouses: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvHouses = findViewById(R.id.rvHouses)
        rvHouses.adapter = adapter
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        stateView.bindTargetView(refreshLayout) { loadHouses() }
        loadHouses()
        refreshLayout.setOnRefreshListener { onSwipeRefresh() }
        adapter.setOnItemChildClickListener { quickAdapter, view, position -> onItemChildClick(quickAdapter, view, position) }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        startCountDown()
        // The flag is cleared before loading so one event causes exactly one reload.
        if (hideHouseOnResume) {
            hideHouseOnResume = false
            loadHouses()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideHouseEvent(event: CommonBean) {
        // Only the "hideHouse" key matters here; the list is reloaded on the next onResume rather
        // than at once, so the reload happens when this screen is visible again.
        if (event.key == "hideHouse") hideHouseOnResume = true
    }

    // Refreshes the countdown of every visible item once a second while the screen is resumed.
    private fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = scope.launch {
            // The loop ends on its own once the screen leaves RESUMED, so onResume must start it
            // again; cancelling any earlier job first keeps two loops from ticking the same views.
            while (lifecycle.currentState == Lifecycle.State.RESUMED) {
                val childCount = rvHouses.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val view = rvHouses.getChildAt(i)
                        // Child views can be detached or mid-animation, so the position may be
                        // NO_POSITION; getItem returns null for an out-of-range index and that
                        // child is skipped.
                        val pos = rvHouses.getChildAdapterPosition(view)
                        val bean = adapter.getItem(pos) ?: continue
                        adapter.updateCountDown(view, bean)
                    }
                }
                delay(1000)
            }
        }
    }

    private fun showCancelDialog(bean: HouseResBean, position: Int) {
        val dialog = BltMessageDialog()
        dialog.setTitle("提示")
        dialog.setMessage("确定取消保护该房源吗？")
        dialog.setStyle(2)
        dialog.setSelectListener { baseDialog, which -> onCancelConfirmed(bean, position, dialog, baseDialog, which) }
        dialog.showDialog(supportFragmentManager)
    }

    private fun onCancelConfirmed(bean: HouseResBean, position: Int, dialog: BltMessageDialog, baseDialog: BltBaseDialog, which: Int) {
        // Only which == 0 starts the cancellation; every other choice just closes the dialog.
        if (which == 0) {
            cancelProtection(bean, position)
        }
        dialog.dismissSafely()
    }

    private fun onSwipeRefresh() {
        // The swipe spinner is stopped at once because loadHouses shows its own loading state
        // through stateView.
        refreshLayout.isRefreshing = false
        loadHouses()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.getItem(position) ?: return
        when (view.id) {
            R.id.tvCancel -> showCancelDialog(bean, position)
            R.id.cl_container -> {
                val bundle = Bundle().apply {
                    putString("house_id", bean.house_id)
                    // The entrance value "24" is passed to the detail page as is.
                    putString("entrance", "24")
                }
                Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
            }
        }
    }

    private fun cancelProtection(bean: HouseResBean, position: Int) {
        scope.launch {
            val dialog = LoadingDialogs.createLoadingDialog(this@HousesUnderProtectionActivity)
            dialog.show()
            val response = ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .cancelVipHideHouse(hashMapOf("house_id" to (bean.house_id ?: ""))).awaitCommonResp()
            // The loading dialog is dismissed before the result is checked, so it closes for both
            // success and error codes.
            dialog.dismiss()
            when (response.code) {
                0 -> {
                    // The position was captured when the dialog opened; removing by it assumes the
                    // list has not been reloaded or changed while the request ran.
                    adapter.remove(position)
                    // After the last item is removed the empty view is set explicitly so the list
                    // does not stay blank.
                    if (adapter.data.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, rvHouses)
                    }
                }
                else -> StringUtil.showToast(response.msg)
            }
        }
    }

    private fun loadHouses() {
        scope.launch {
            stateView.onStart()
            val response = ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getHideHouseList().awaitCommonResp()
            when (response.code) {
                0 -> {
                    stateView.onStop()
                    // A null result or null list is treated like an empty list: the adapter is
                    // cleared and the empty view is shown.
                    val hideList = response.result
                    adapter.setNewData(hideList?.list)
                    if (hideList?.list.isNullOrEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, rvHouses)
                    }
                }
                else -> stateView.onRetry()
            }
        }
    }

    private class HousesUnderProtectionAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_houses_under_protection) {
        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            bindHouseItem(helper, item)
            helper.addOnClickListener(R.id.tvCancel)
                .addOnClickListener(R.id.cl_container)
            val itemView = helper.itemView
            // The countdown is drawn at bind time too, so a newly bound row is correct before the
            // next one-second tick.
            updateCountDown(itemView, item)
        }

        private fun bindHouseItem(holder: BaseViewHolder, bean: HouseResBean) {
            if (StringUtil.hasText(bean.house_main_image)) {
                val ivHouseImage: RoundedImageView = holder.getView(R.id.iv_house_image)
                ImageLoader.loadUrl(mContext, bean.house_main_image, ivHouseImage)
            } else {
                holder.getView<RoundedImageView>(R.id.iv_house_image).setImageDrawable(null)
            }
            holder.setGone(R.id.tvTitle, false)
            val ivBrand: ImageView = holder.getView(R.id.iv_brand_label)
            if (StringUtil.hasText(bean.brand_tag_img_url)) {
                ivBrand.visibility = View.VISIBLE
                ImageLoader.loadUrlFixedHeight(mContext,
                    bean.brand_tag_img_url,
                    ivBrand,
                    StringUtil.dpToPx(mContext, 15f))
            } else {
                ivBrand.visibility = View.GONE
            }
            if (TextUtils.equals(bean.is_has_video, "1")) {
                holder.setVisible(R.id.iv_vedio, true)
            } else {
                holder.setVisible(R.id.iv_vedio, false)
            }
            if (bean.is_first_res) {
                holder.getView<View>(R.id.llHead).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.llHead).visibility = View.GONE
            }
            if (StringUtil.hasContent(bean.house_image_desc)) {
                holder.setVisible(R.id.tv_provider, true)
                holder.setText(R.id.tv_provider, bean.house_image_desc)
            } else {
                holder.setGone(R.id.tv_provider, false)
            }
            holder.setText(R.id.tv_title, bean.house_title)
            holder.setText(R.id.tv_publish_time, bean.publish_time)
            if ("1" == bean.is_charter) {
                holder.setVisible(R.id.tv_sublet_label, true)
            } else {
                holder.setGone(R.id.tv_sublet_label, false)
            }
            holder.setText(R.id.tv_desc, bean.house_desc)
            holder.setText(R.id.tv_subway_desc, bean.house_address_desc)
            holder.setText(R.id.tv_house_price, bean.month_rent)
            val tvPerMoney: TextView = holder.getView(R.id.tvPerMoney)
            val llPerMoney: LinearLayout = holder.getView(R.id.llPerMoney)
            if (StringUtil.hasContent(bean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = bean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }
            holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(bean.house_tags)
            val commuteMinute = bean.commute_minute ?: ""
            if (TextUtils.isEmpty(commuteMinute)) {
                holder.setGone(R.id.llCommute, false)
            } else {
                holder.setGone(R.id.llCommute, true).setText(R.id.tvCommute, commuteMinute)
            }
            // The mask is shown only when vip_hide_text has text; the text is set in either case.
            holder.setGone(R.id.tvMask, !bean.vip_hide_text.isNullOrEmpty())
                .setText(R.id.tvMask, bean.vip_hide_text)
        }

        /**
         * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1 h, 2 min, 5 s and
         * "01:02:05"; hours are not wrapped at 24, so 90000 gives "25:00:00".
         */
        private fun formatCountDown(seconds: Long): String {
            val h = seconds / 3600
            val m = (seconds - h * 3600) / 60
            val s = seconds - h * 3600 - m * 60
            return String.format("%02d:%02d:%02d", h, m, s)
        }

        fun updateCountDown(itemView: View, item: HouseResBean) {
            val tvCountDown = itemView.findViewById<TextView>(R.id.tvCountDownTimer)
            val hideTime = item.hide_time
            // Items without hide_time keep whatever text the recycled view already had.
            if (hideTime.isNullOrEmpty()) return
            val now = System.currentTimeMillis() / 1000
            // hide_time is read as an absolute epoch time in seconds, compared with the current
            // time in seconds; a non-numeric value makes toLong throw.
            val remaining = hideTime.toLong() - now
            // Remaining time is clamped at zero, so an expired protection shows 00:00:00 instead
            // of a negative count.
            tvCountDown.text = "保护倒计时：${formatCountDown(maxOf(0L, remaining))}"
        }
    }
}
