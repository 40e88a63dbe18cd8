package com.gardevik.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.utils.BltStatusBarManager
import io.rong.imlib.model.Conversation
import java.util.HashMap
import app.util2.ImmersiveUtil
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

class ConversationListFragment : RxFragment(), ViewLookup {
    val viewFinder = CachedViewLookup()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after a restore the activity intent already holds the URI set
        // here.
        if (savedInstanceState == null) {
            // Conversation list URI with one query parameter per conversation type
            val conversationListParams = HashMap<String, Boolean>(2)
            // Both private and group types are added with "false", so the list shows them as
            // separate entries rather than merged.
            conversationListParams[Conversation.ConversationType.PRIVATE.getName()] = false
            conversationListParams[Conversation.ConversationType.GROUP.getName()] = false
            val builder = Uri.parse("rong://" + requireActivity().applicationInfo.packageName).buildUpon()
                .appendPath("conversationlist")
            if (!conversationListParams.isEmpty()) {
                for (conversationType in conversationListParams.keys) {
                    builder.appendQueryParameter(
                        conversationType,
                        if (conversationListParams[conversationType] == true) "true" else "false"
                    )
                }
            }
            val uri = builder.build()
            // The built intent is not kept or started; only the host activity's intent receives
            // the URI below.
            Intent().setData(uri)
            // The conversation list reads its settings from the host activity's intent, so this
            // must run before the list view is created.
            requireActivity().intent.setData(uri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blt_conversation_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        ImmersiveUtil.refreshImmersive(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<View>(R.id.toolbar)
        val ivBack = toolbar.findViewById<View>(R.id.iv_back)
        // Embedded in a host screen, so the back button is hidden.
        ivBack.setVisibility(View.GONE)
        BltStatusBarManager(requireActivity()).applyStatusBarPadding(toolbar)
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
