package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import callbacks.ActionCallback
import callbacks.StatusViewController
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.gardevik.base.R

/**
 * Swaps the target view for loading, error or empty views in response to ActionCallback events.
 */
class LoadingStatusController : ActionCallback {

    private var statusLayout: StatusViewController? = null
    private var tvMessageText: TextView? = null

    fun bindTargetView(targetView: View, loadingClick : () -> Unit) {
        // The target must already have a ViewGroup parent, otherwise this cast throws; the status
        // views are inflated against that parent without being attached.
        val parent = targetView.parent as ViewGroup
        val layoutInflater = LayoutInflater.from(targetView.context)
        val logo = layoutInflater.inflate(R.layout.part_no_data, parent, false)
        logo.setBackgroundColor(ContextCompat.getColor(targetView.context,
                R.color.default_background_color))
        // Kept so that onResult can write its message into the empty view.
        tvMessageText = logo.findViewById(R.id.tv_message)
        statusLayout =
            StatusViewController.Builder()
                .setTarget(targetView)
                .setLoading(layoutInflater.inflate(R.layout.layout_loadingview, parent, false))
                .setError(layoutInflater.inflate(R.layout.layout_errorview, parent, false))
                .setEmpty(logo).setRetryListener {
                    // Retry first switches to the empty view, then runs the caller's reload, then
                    // records the click for analytics.
                    statusLayout?.showEmpty()
                    loadingClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }.build()
    }

    fun showLoading() {
        statusLayout?.showLoading()
    }

    fun showContent() {
        statusLayout?.hideLoading()
    }

    fun showError() {
        statusLayout?.showError()
    }

    override fun onStart() {
        statusLayout?.showLoading()
    }

    override fun onStop() {
        statusLayout?.hideLoading()
    }

    /**
     * A result only updates the message text; it does not change which status view is showing.
     */
    override fun onResult(any: String?) {
        tvMessageText?.text = any
    }

    override fun onCancel() {
        statusLayout?.showEmpty()
    }

    override fun onRetry() {
        statusLayout?.showError()
    }
}
