package com.gardevik.message.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import com.gardevik.message.R

class ShareHouseMessageListActivity : AppCompatActivity(), ViewLookup {
    @JvmField
    var viewFinder = CachedViewLookup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set here, after super.onCreate, before any findView call can resolve
        // its views.
        setContentView(R.layout.activity_share_house_message_list)

    }

    /**
     * Delegates to viewFinder, so repeated lookups of the same id go through one CachedViewLookup
     * per activity.
     */
    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
