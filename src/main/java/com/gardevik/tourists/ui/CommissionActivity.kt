package com.gardevik.tourists.ui

import android.os.Bundle

import app.tourists.presenter.PushRecordActions
import app.tourists.presenter.PushRecordPresenter

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

import tourists.views3.TouristsLoadView

/**
 * Sets up the status bar for the commission layout. Its presenter is PushRecordPresenter.
 */
class CommissionActivity: BaseMvpActivity<PushRecordActions>(), TouristsLoadView {
    override fun getLayoutId(): Int {
        return R.layout.activity_commission
    }
    override fun initViews() {
        super.initViews()
        // The toolbar gets status bar padding so its content isn't drawn under the status bar, and
        // light status bar mode keeps the icons readable on the light background.
        BltStatusBarManager(this).applyStatusBarPadding(findView<BltToolbar>(this, R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }
    /**
     * Runs from onCreate after super.onCreate, which is after the base class has done its setup.
     */
    fun initView() {
    }
    override fun createPresenter(): PushRecordPresenter {
        return PushRecordPresenter(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    override fun refresh() {
    }
}
