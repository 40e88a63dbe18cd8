package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.TouristsFragment

/**
 * Hosts TouristsFragment under a fixed tag, so results can be passed on to it later.
 */
class TouristsHomeActivity: AppCompatActivity() {
    private val fragmentTag: String = "TouristsFragment"

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the hosted fragment, found by its tag, when it is present.
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tourists_home)
        val selectedPage = try {
            // A missing extra gives 0, and a non-numeric one is caught and also gives 0.
            intent.getStringExtra("selected_page")?.toInt() ?: 0
        } catch (ignored: Exception) {
            0
        }
        // The requested page is clamped to 0..2, and the fragment is opened on it
        val page = selectedPage.coerceAtLeast(0).coerceAtMost(2)
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.flHost, TouristsFragment().apply {
                // The fragment receives the clamped page.
                arguments = Bundle().also { it.putInt("selected_page", page) }
            }, fragmentTag)
            .commit()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<FrameLayout>(R.id.fl_toolbar_wrapper))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
    }
}
