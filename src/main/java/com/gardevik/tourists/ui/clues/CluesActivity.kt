package com.gardevik.tourists.ui.clues

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.gardevik.base.config.BaseActivity
import com.gardevik.tourists.R

/**
 * Only hosts the clues layout; all behaviour comes from BaseActivity and the layout.
 */
@StabilityInferred(parameters = 0)
class CluesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_clues)
    }
}
