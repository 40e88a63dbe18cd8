package com.gardevik.tourists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.FragmentTouristsBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager

import app.tourists.presenter.ContactView
import app.tourists.presenter.ReportPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tourists.views3.TouristsMarkView

import tourists.pager.TouristsPagerAdapter

/**
 * 客源线索
 */
@SensorsDataFragmentTitle(title = "客源线索")
@StabilityInferred(parameters = 0)
class TouristsFragment : BaseFragment<ContactView>(), TouristsMarkView, View.OnClickListener {

    private val tabAdapter by lazy {
        TouristsPagerAdapter(
            fragment = this
        )
    }

    private lateinit var binding: FragmentTouristsBinding


    override fun getLayoutId(): Int {
        return R.layout.fragment_tourists
    }

    override fun createPresenter(): ContactView {
        return ReportPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view?.let {
            // The binding is set only when the base class inflated a view; initViews reads it, so
            // a null view would leave it uninitialized.
            binding = FragmentTouristsBinding.bind(it)
            it
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone while the binding still points at the old view.
        EventBus.getDefault().register(this)
        BltStatusBarManager(hostActivity).applyStatusBarPadding(binding.tabLayout)
        BltStatusBarManager(hostActivity).enableLightStatusBarCompat(hostActivity)
        binding.viewPager2.adapter = tabAdapter
        // Swiping is off, so pages change only through the tab layout or the "tpage" event.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.setSelectTab(position)
            }
        })
        // Opens on the page passed as "selected_page", or page 2 when no argument is given; no
        // smooth scroll, so the first frame already shows that page.
        binding.viewPager2.setCurrentItem(arguments?.getInt("selected_page")?:2, false)
        binding.tabLayout.onTabChangeListener = {
            // The check stops a loop: setCurrentItem fires onPageSelected, which calls
            // setSelectTab again. No slide through the pages between: a page made during the slide
            // lost the layout of the rows that arrived meanwhile.
            if (binding.viewPager2.currentItem != it) {
                binding.viewPager2.setCurrentItem(it, false)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun refresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTpageEvent(commonBean: CommonBean) {
        // Only a "tpage" event with value "2" is handled; any other key or value is ignored.
        if (commonBean.key == "tpage") {
            val value = commonBean.value
            if ("2" == value) {
                binding.viewPager2.setCurrentItem(2, false)
            }
        }
    }
}
