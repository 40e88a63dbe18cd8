package com.gardevik.message

import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreenAndAppClick
import com.gardevik.base.config.BaseActivity
import io.rong.imkit.RongIM

/**
 * Trampoline screen: it opens the private chat for the "targetID" extra and closes at once, so it
 * never stays on the back stack.
 */
@SensorsDataIgnoreTrackAppViewScreenAndAppClick
class ConversationBridgeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetId = intent.getStringExtra("targetID");
        val nickname = intent.getStringExtra("nickname");
        RongIM.getInstance().startPrivateChat(this, targetId, nickname);
        // Finishing right after starting the chat leaves only the chat screen on top.
        finish()
    }
}
