package com.gardevik.tourists.ui

import android.os.Bundle

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R

import kotlinx.android.synthetic.main.activity_guest_record.*

import clue.BlankPresenter
import clue.BlankPresenterContract
import clue.BlankView

/**
 * 客户管理
 */
class GuestRecordActivity : BaseMvpActivity<BlankPresenterContract>(), BlankView {

    override fun getLayoutId(): Int {
        return R.layout.activity_guest_record
    }

    override fun initViews() {
        super.initViews()
        // Padding keeps the toolbar below the status bar, which is switched to light icons next.
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(tool_bar)
        }
        BltStatusBarManager(this).enableLightStatusBarCompat(this@GuestRecordActivity)
    }

    override fun createPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    /**
     * Nothing to reload; the content lives in the hosted fragment.
     */
    override fun refresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added in onCreate after super, so the container from the layout exists;
        // the transaction is committed through m().
        val fragmentsTab = GetTouristsFragmen()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragmentsTab)
        }.commit()
    }
}
