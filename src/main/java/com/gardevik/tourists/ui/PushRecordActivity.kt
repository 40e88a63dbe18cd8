package com.gardevik.tourists.ui

import android.os.Bundle
import android.widget.TextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushApplyResultBean
import app.tourists.presenter.ApplyResultActions
import app.tourists.presenter.PushApplyPresenter
import tourists.views3.PushApplyResultView

class PushRecordActivity : BaseMvpActivity<ApplyResultActions>(), PushApplyResultView {

    override fun initViews() {
        super.initViews()
        // The toolbar gets top padding equal to the status bar height.
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_record
    }

    override fun createPresenter(): ApplyResultActions {
        return PushApplyPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up first so the result handler can find its TextViews. The request runs on
        // every creation, including recreation.
        initViews()
        refresh()
    }

    override fun refresh() {
        presenter.requestApplyResult()
    }

    override fun showApplyResult(info: PushApplyResultBean) {
        // Server strings are shown as they are, with no formatting or fallback.
        findViewById<TextView>(R.id.tvStatus).text = info.status
        findViewById<TextView>(R.id.tvCity).text = info.cityName
        findViewById<TextView>(R.id.tvArea).text = info.areaName
    }
}
