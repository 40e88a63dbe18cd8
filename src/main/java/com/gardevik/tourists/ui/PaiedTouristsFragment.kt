package com.gardevik.tourists.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gardevik.base.config.BaseFragment
import com.gardevik.tourists.R
import app.tourists.presenter.ContactListView
import app.tourists.presenter.ContactPresenter
import tourists.views3.TouristsHintView
import tourists.ui.ContactTabsAdapter

class PaiedTouristsFragment : BaseFragment<ContactListView>(),
    TouristsHintView,View.OnClickListener {

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The three tabs are added before setupWithViewPager; they mirror the three pages in
        // fragmentList, which are listed in the same order.
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("未联系客源"))
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("未接通"))
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("成功联系客源"))
        requireView().findViewById<TabLayout>(R.id.tab_tourists).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_tourists))
        // A limit of 3 keeps every other page of the three alive, so switching tabs does not
        // recreate the child fragments.
        requireView().findViewById<ViewPager>(R.id.vp_tourists).setOffscreenPageLimit(3)
        // This order must match the tab order: not contacted, not connected, contacted.
        val fragmentList = arrayListOf<Fragment>(
            NotContactTouristFragment(),
            NotConnectedTouristFragment(),
            ContactedTouristsFragment()
        )
        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        val fmAdapter = ContactTabsAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<ViewPager>(R.id.vp_tourists).adapter = fmAdapter
    }

    override fun getLayoutId() = R.layout.fragment_paied_tourists

    override fun createPresenter(): ContactListView = ContactPresenter(this)

    override fun refresh() {
    }

    override fun initViews() {
    }

    override fun onClick(v: View?) {
    }
}
