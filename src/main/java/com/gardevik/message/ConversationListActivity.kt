package com.gardevik.message

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import app.util2.ImmersiveUtil
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

/**
 * Finds views through the shared cached lookup, so repeated lookups of one id do not search the
 * layout again.
 */
class ConversationListActivity : AppCompatActivity(), ViewLookup {
    val viewFinder = CachedViewLookup()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blt_conversation_list)
        val bltStatusBarManager = BltStatusBarManager(this)
        // The toolbar must already be inflated by setContentView before its status-bar padding can
        // be applied.
        bltStatusBarManager.applyStatusBarPadding(findView<BltToolbar>(this, R.id.toolbar))
        ImmersiveUtil.applyImmersive(this)
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
