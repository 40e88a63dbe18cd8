package com.gardevik.trace

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.RefreshOrderBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.ui.CallRecordFragment
import com.gardevik.trace.ui.CollectHouseFragment
import com.gardevik.trace.ui.FocusLocationFragment
import org.greenrobot.eventbus.Subscribe
import tourists.adapter.TouristFragmentAdapter
import house.action.PlaceholderContract
import house.action.PlaceholderPresenter
import app.trace.callback.EmptyTraceListener

/**
 * 房源足迹
 */
@SensorsDataFragmentTitle(title = "房源足迹")
class TraceFragment: BaseFragment<PlaceholderContract>(), EmptyTraceListener {

    /**
     * The incoming argument and events update it and move the pager to it.
     */
    var childSelPosition: Int = 0

    override fun getLayoutId() = R.layout.fragment_trace

    override fun initViews() {
        EventBus.getDefault().register(this)
        BltStatusBarManager(requireHostActivity()).applyStatusBarPadding(requireView().findViewById<MediumBoldTextView>(R.id.tool_bar))
        BltStatusBarManager(requireHostActivity()).enableLightStatusBarCompat(requireHostActivity())
        // A missing argument falls back to the first tab.
        childSelPosition = arguments?.getInt("child_sel_position") ?: 0
        val pagerAdapter = TouristFragmentAdapter(
            this,
            mutableListOf<Fragment>(CallRecordFragment(), CollectHouseFragment(), FocusLocationFragment())
        )
        // A limit of 3 keeps all three child pages alive, so switching tabs does not rebuild them.
        requireView().findViewById<ViewPager2>(R.id.vp_trace).offscreenPageLimit = 3
        requireView().findViewById<ViewPager2>(R.id.vp_trace).adapter = pagerAdapter
        requireView().findViewById<ViewPager2>(R.id.vp_trace).registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            // Pager swipes push the position to the tab bar, and the tab listener below pushes
            // taps back to the pager.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)
            }
        })

        // Tab切换
        requireView().findViewById<BltTabLayout>(R.id.tabLayout).onTabChangeListener = {
            // The check stops a tab select caused by a swipe from calling setCurrentItem again and
            // looping.
            if (requireView().findViewById<ViewPager2>(R.id.vp_trace).currentItem != it)
                requireView().findViewById<ViewPager2>(R.id.vp_trace).setCurrentItem(it)
        }
        requireView().findViewById<ViewPager2>(R.id.vp_trace).setCurrentItem(childSelPosition, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister mirrors the register in initViews; it waits for onDestroy, so events may
        // arrive after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshOrderEvent(event: RefreshOrderBean) {
        // Only events keyed "switch_trace_position" are handled; other RefreshOrderBean keys are
        // ignored.
        if (event.key == "switch_trace_position") {
            childSelPosition = event.childSelPosition
            view?.findViewById<ViewPager2>(R.id.vp_trace)?.setCurrentItem(childSelPosition, false)
        }
    }

    override fun refresh() {
    }

    override fun createPresenter(): PlaceholderContract {
        return PlaceholderPresenter(this)
    }
}
