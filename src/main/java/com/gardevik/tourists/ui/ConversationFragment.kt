package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import com.gardevik.tourists.R
import io.rong.imkit.InputBar
import io.rong.imkit.RongExtension
import io.rong.imlib.model.Conversation

/**
 * 会话界面
 */
class ConversationFragment : io.rong.imkit.fragment.ConversationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only group conversations switch the input bar to container style; others keep the
        // default.
        if (conversationType == Conversation.ConversationType.GROUP) {
            view.findViewById<RongExtension>(R.id.rc_extension).setInputBarStyle(InputBar.Style.STYLE_CONTAINER)
        }
    }

}
