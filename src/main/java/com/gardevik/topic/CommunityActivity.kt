package com.gardevik.topic

import android.os.Bundle
import com.gardevik.base.config.BaseActivity

class CommunityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so BaseActivity setup runs first.
        setContentView(R.layout.activity_community)

    }
}
