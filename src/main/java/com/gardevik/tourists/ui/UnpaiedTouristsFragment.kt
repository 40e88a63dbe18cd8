package com.gardevik.tourists.ui

import android.view.View
import android.widget.Button
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseFragment
import com.gardevik.tourists.R
import tourists.views3.TouristsCountView
import app.navigation.SchemeRouter
import house.action.PlaceholderContract
import app.tourists.presenter.PlaceholderPresenter

/**
 * Fragment for tourists who have not paid; its only action opens a WeChat mini program page from
 * the area button.
 */
class UnpaiedTouristsFragment : BaseFragment<PlaceholderContract>(), TouristsCountView, View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_unpaied_tourists
    }

    override fun initViews() {
        initView()
    }

    override fun refresh() {
    }

    private fun initView(){
        // view is non-null only after onCreateView, so this must run from initViews, not earlier.
        val button = this.view!!.findViewById<Button>(R.id.btn_choose_area)
        button.setOnClickListener(this)
    }

    override fun createPresenter(): PlaceholderContract {
        // The presenter is required by BaseFragment, though this screen makes no requests.
        return PlaceholderPresenter(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_choose_area) {
            // The scheme URL names the mini program account and the page to open, pages/clue/clue.
            SchemeRouter.getInstance().openUrl(
                hostActivity,
                "WXMiniProgram://miniProgram?miniProgramUserName=YOUR_MINI_PROGRAM_ID&miniProgramPath=pages/clue/clue"
            )
        }
        // Runs for every click, including ones that match no button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
