package com.gardevik.trace.ui

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.noober.background.BackgroundLibrary
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.trace.R

class FocusLocationHouseListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The background library is injected before super.onCreate so that it is in place when the
        // layout is inflated and its custom background attributes are read.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus_location_house_list)

        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.setStatusBarTint(Color.WHITE)
    }
}
