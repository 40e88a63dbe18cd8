/*
 * Shows an error toast with the code inside the text, so code 27 gives 搜索失败(27).
 */
package app.ui.util

import android.content.Context
import com.elvalio.baseui.toast.ToastUtil

/** Toasts of the map search screens. */
object ToastHelper {
    /** A map search that failed: AMap's error [code]. */
    @JvmStatic
    fun showSearchError(context: Context?, code: Int) {
        ToastUtil.showError("搜索失败($code)")
    }
}
