package com.gardevik.tourists.ui.clues

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.StringUtil

class NoRippleClickableModifier(private val info: com.gardevik.base.entity.ShareInfo?, private val context: android.content.Context?) {
    @androidx.compose.runtime.Composable
    fun androidx.compose.ui.Modifier.noRippleClickable() = this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {
            // Login first if required, otherwise open the module link or fall back to the web page
            if (info?.need_login == "1" && !StringUtil.isLoggedIn(context)) {
                Router.open(context, "/OARUserInfoModule/presentLoginPage")
            } else if (!info?.module_url.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(context, info?.module_url)
            } else if (!info?.web_url.isNullOrEmpty()) {
                Bundle().apply {
                    putString("web_url", info?.web_url)
                }.let {
                    Router.openWithBundle(context, "/OARWebModule/generalWebViewPage", it)
                }
            }
        }
    )
}
