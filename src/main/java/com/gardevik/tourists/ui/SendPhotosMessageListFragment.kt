/*
 * Shows yesterday's and the last seven days' open counts above three pages held by a ViewPager2
 * with CustomerPagerAdapter. The three tab views switch pages by index, and each page change
 * restyles every tab. The tab array order must therefore match the adapter's page order. Swiping
 * is turned off, so only tab taps change the page. The counts come from one openPackageData call
 * with empty params, made once when the view is created. A failure shows a toast and leaves both
 * labels as the layout drew them.
 */
package com.gardevik.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.density.DisplayUnits
import drawable.ShapeDrawables
import app.tourists.api.TouristsService
import app.ui.binding.FragmentSendPhotosMessageListBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.trello.rxlifecycle2.components.support.RxFragment
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.OpenPackageDataResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig

/**
 * 房源包客户：昨日与近七天的开通数，下面三页：通话记录、开通记录、预约看房（CustomerPagerAdapter）。
 */
@SensorsDataFragmentTitle(title = "房源包客户")
class SendPhotosMessageListFragment : RxFragment() {

    private lateinit var binding: FragmentSendPhotosMessageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendPhotosMessageListBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab order is the page order of CustomerPagerAdapter.
        val tabs = arrayOf<TextView>(binding.tvCallRecord, binding.tvOpenRecord, binding.tvOrderSeeHouse)
        // Index 0 opens the call records, 1 the open records and 2 the viewing appointments.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { binding.viewPager.currentItem = index } }
        // The selected tab is restyled as MashanglaikeWrapperFragment.selectTab does: solid red with white text.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every tab is redrawn on each selection, each with a fresh builder, so the solid
            // style of the selected tab and the 0.5dp grey outline of the others never mix. All
            // tabs keep 4dp corners.
            override fun onPageSelected(position: Int) = tabs.forEachIndexed { index, tab ->
                val builder = ShapeDrawables.Builder().cornerRadius(DisplayUnits.dpToPx(4))
                tab.background = (if (index == position) builder.solidColor(Color.parseColor("#FF3E33"))
                    else builder.strokeColor(Color.parseColor("#999999")).strokeWidth(DisplayUnits.floatDpToPx(0.5f))).build()
                tab.setTextColor(if (index == position) Color.WHITE else Color.parseColor("#333333"))
            }
        })
        // With swiping off, currentItem changes only through the tab click listeners.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = CustomerPagerAdapter(this)
        loadOpenCounts()
    }

    private fun loadOpenCounts() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .openPackageData(emptyMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<OpenPackageDataResp>() {
                override fun onData(data: OpenPackageDataResp?) {
                    // A null answer leaves both labels untouched.
                    data ?: return
                    // y_count and w_count are appended exactly as received.
                    binding.tvYestodayOpenRecord.text = getString(R.string.yestoday_open_record) + " " + data.y_count
                    binding.tvSevenDaysOpenRecord.text = getString(R.string.seven_days_open_record) + " " + data.w_count
                }

                // Errors that are not server failures go to BaseObserver's default onError, since
                // it is not overridden here.
                override fun onFailure(resp: CommonResp<OpenPackageDataResp>?) {
                    ToastUtil.showError(resp?.msg)
                }
            })
    }
}
