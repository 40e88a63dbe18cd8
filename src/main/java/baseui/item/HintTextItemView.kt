package baseui.item

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

class HintTextItemView : ItemView<TextView>() {

    override fun createView(parentView: View): TextView? = TextView(parentView.context).apply {

        // End gravity right-aligns the hint toward the arrow side.
        gravity = Gravity.END
        textSize = 16f
        setTextColor(Color.parseColor("#999999"))
    }
}
