package clue

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.gardevik.tourists.R

import popup.BasePopup

/**
 * Guide popup whose only interaction is the close icon; it has no presenter logic of its own.
 */
class PushNavigationGuidePopup(context: Activity) : BasePopup<PushNavigationGuidePopup>(context) {
    override fun initAttributes() {
        setContentView(R.layout.popup_push_navigation_guide, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The close icon must exist in popup_push_navigation_guide, otherwise findViewById returns
     * null and binding fails.
     */
    override fun initViews(view: View, presenter: PushNavigationGuidePopup) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
