/*
 * Hosts two tabs whose radio buttons swap child fragments inside fl_content, and shows a scrolling
 * notice bar fed from the network. initViews runs once the view exists, wires both tab listeners,
 * starts the notice fetch and opens the first tab. switchTab finds the children by tag, creates
 * each only on first use and afterwards just hides or shows it, so each tab keeps its state across
 * switches.
 */
package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.SlideTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.GrobMsgBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.bravelin.BaseObserver

import app.util2.StringUtil

import network.api.ApiConfig

import app.tourists.api.TouristsService

class GrabCustomerFragment : RxFragment() {

    /**
     * The page number sent with a page size of 10 when fetching notice messages; it starts at 1.
     */
    private var tripPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_grob_customer, container, false)
    }

    /**
     * initViews needs the inflated view, which exists here because onCreateView has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    fun initViews() {
        requireView().findViewById<SlideTextView>(R.id.stv_notice).run {
            setDefaultTextColor(resources.getColor(R.color.color_ef7a25))
        }
        requireView().findViewById<SlideTextView>(R.id.stv_notice).run {
            setDefaultTextSize(13F)
        }
        // Checking a tab gives its own button the red underline and the other button the white
        // one, then shows the matching child fragment.
        requireView().findViewById<RadioButton>(R.id.rb_grab).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_red_horizontal_line)
                requireView().findViewById<RadioButton>(R.id.rb_grabed).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_white_horizontal_line)
                switchTab(1)
            }
        }

        requireView().findViewById<RadioButton>(R.id.rb_grabed).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_red_horizontal_line)
                requireView().findViewById<RadioButton>(R.id.rb_grab).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_white_horizontal_line)
                switchTab(2)
            }
        }
        loadGrabMessages()
        // The first tab is opened directly, because the change listeners fire only when a check
        // state changes, not for the layout's initial state.
        switchTab(1)
    }

    /**
     * The request runs on an IO thread and its results arrive on the main thread. bindToLifecycle
     * disposes it along with the fragment, so callbacks do not reach a destroyed view.
     */
    fun loadGrabMessages() {
        ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java)
                .fetchAgencyRobedClueList(tripPage.toString(), "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<GrobMsgBean>() {
                    override fun onData(bean: GrobMsgBean?) {
                        // A null bean or an empty msg_list hides the tip bar. Otherwise each
                        // clue_msg becomes one scrolling line, so three messages give a three-line
                        // list.
                        if (bean != null && StringUtil.isListNotEmpty(bean.msg_list)) {
                            requireView().findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                            val list = ArrayList<String>()
                            for (item in bean.msg_list) {
                                list.add(item.clue_msg)
                            }
                            requireView().findViewById<SlideTextView>(R.id.stv_notice).run {
                                setTipList(list)
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
                        }
                    }

                    override fun onFailure(resp: CommonResp<GrobMsgBean>?) {

                    }
                })
    }

    /**
     * Any tabType other than 1 or 2 commits an empty transaction.
     */
    fun switchTab(tabType: Int) {
        // childFragmentManager throws when the fragment is not attached, so calls made while
        // detached return early.
        if (!isAdded) {
            return
        }
        val waitGrobFragment: Fragment?
        val grobedFragment : Fragment?
        val fragmentTransaction = childFragmentManager.beginTransaction()
        waitGrobFragment = childFragmentManager.findFragmentByTag("waitGrobCustomer")
        grobedFragment = childFragmentManager.findFragmentByTag("grobedCustomer")

        // For example, a first switchTab(2) hides the existing waitGrobCustomer child and adds a
        // new GrobedFragment. A later switchTab(1) hides that fragment and shows the kept
        // waitGrobCustomer child again.
        when (tabType) {
            1 -> {
                if (grobedFragment != null) {
                    fragmentTransaction.hide(grobedFragment)
                }
                if (waitGrobFragment == null) {
                    val fragment = GrobFragment()
                    fragmentTransaction.add(R.id.fl_content, fragment, "waitGrobCustomer")
                } else {
                    fragmentTransaction.show(waitGrobFragment)
                }
            }

            2 -> {
                if (waitGrobFragment != null) {
                    fragmentTransaction.hide(waitGrobFragment)
                }
                if (grobedFragment == null) {
                    val fragment = GrobedFragment()
                    fragmentTransaction.add(R.id.fl_content, fragment, "grobedCustomer")
                } else {
                    fragmentTransaction.show(grobedFragment)
                }
            }

        }
        fragmentTransaction.commit()
    }

}
