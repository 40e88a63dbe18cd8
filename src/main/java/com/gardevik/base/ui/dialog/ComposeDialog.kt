package com.gardevik.base.ui.dialog

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.gardevik.base.R

/**
 * Dialog that hands lifecycle, saved state and view model lookups to the host activity, so Compose
 * content inside it shares the activity's lifecycle, saved state and view models.
 */
class ComposeDialog(
    val activity : ComponentActivity
) : Dialog(
    activity,
    R.style.CustomWidthFullDialog
), LifecycleOwner by activity,
    SavedStateRegistryOwner by activity,
    ViewModelStoreOwner by activity {

    // LifecycleOwner and SavedStateRegistryOwner both hand it on; both mean the activity's.
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    init {
        // If the window is null no owners are set on the decor view. The dialog's decor view is
        // its own root, outside the activity's view tree, and ComposeView reads these owners from
        // its view tree when it attaches.
        val decorView = window?.decorView
        if (decorView != null) {
            // 将compose树中的LifecycleOwner与Activity绑定
            decorView.setViewTreeLifecycleOwner(activity)
            // 将compose树中的ViewModelStoreOwner与Activity绑定
            decorView.setViewTreeViewModelStoreOwner(activity)
            // 将compose树中的SavedStateRegistryOwner与Activity绑定
            decorView.setViewTreeSavedStateRegistryOwner(activity)
        }
    }

    /**
     * Each call builds a new ComposeView and replaces whatever content the dialog showed before.
     */
    fun setComposeContent(content : @Composable () -> Unit) {
        val contentView = ComposeView(activity)
        contentView.setContent (content)
        setContentView(contentView)
    }
}
