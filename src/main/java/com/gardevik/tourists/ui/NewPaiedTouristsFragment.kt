package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.gardevik.base.config.BaseFragment
import com.gardevik.tourists.R
import kotlinx.android.synthetic.main.fragment_paied_tourists.*
import app.navigation.Router
import app.tourists.presenter.ContactListView
import app.tourists.presenter.ContactPresenter
import tourists.ui.GrabTabsAdapter
import tourists.views3.TouristsHintView

@StabilityInferred(parameters = 0)
class NewPaiedTouristsFragment : BaseFragment<ContactListView>(), TouristsHintView,
    View.OnClickListener {

    /**
     * Tabs are added before setupWithViewPager, which rebuilds the tab list from the adapter's
     * page titles, so the tab texts shown depend on what GrabTabsAdapter reports.
     */
    override fun initViews() {
        dragView.setOnClickListener {
            openGuestRecord()
        }
        tab_tourists.addTab(tab_tourists.newTab().setText("全部"))
        tab_tourists.addTab(tab_tourists.newTab().setText("抢客"))
        tab_tourists.addTab(tab_tourists.newTab().setText("充值获客"))
        tab_tourists.setupWithViewPager(vp_tourists)
        // A limit of 3 keeps all three child fragments alive, so switching tabs never recreates a
        // page or reloads its list.
        vp_tourists.offscreenPageLimit = 3
        // Page order matches the tab order: the first fragment sits under the first tab, and so
        // on.
        vp_tourists.adapter = GrabTabsAdapter(
            childFragmentManager, arrayListOf<Fragment>(
                NewNotContactTouristFragment(), NewNotConnectedTouristFragment(),
                NewContactedTouristsFragment()
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_paied_tourists
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    override fun refresh() {
    }

    override fun onClick(v: View?) {
    }

    override fun createPresenter(): ContactListView {
        return ContactPresenter(this)
    }

    /**
     * 打开带看记录
     */
    private fun openGuestRecord() {
        // The bundle is always empty; the record page opens with no arguments.
        val intent = Bundle()
        Router.openWithBundle(hostActivity, "/OARRenterSourceModule/guestRecord", intent)
    }
}
