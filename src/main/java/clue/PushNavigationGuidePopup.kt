package clue

import android.app.Activity
import android.view.View

import com.gardevik.tourists.R

import popup.BasePopup

/**
 * Guide popup whose only interaction is the close icon; it has no presenter logic of its own.
 */
class PushNavigationGuidePopup(context: Activity) : BasePopup<PushNavigationGuidePopup>(context) {
    override fun initLayout() {
        setContentView(R.layout.popup_push_navigation_guide)
    }

    /**
     * The close icon must exist in popup_push_navigation_guide, otherwise findViewById returns
     * null and binding fails.
     */
    override fun onBindView(view: View, presenter: PushNavigationGuidePopup?) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
