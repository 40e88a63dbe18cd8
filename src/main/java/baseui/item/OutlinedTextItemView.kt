package baseui.item

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.density.dp

class OutlinedTextItemView : ItemView<TextView>() {

    var clickListener: View.OnClickListener? = null

    /**
     * The red outline and the text share one color, so change both together.
     */
    override fun createView(parentView: View): TextView? = TextView(parentView.context).apply {

        background = GradientDrawable().apply {
            setStroke(1.dp().toInt(), Color.parseColor("#F7323F"))
            cornerRadius = 4.dp()
        }
        setPadding(10.dp().toInt(), 4.dp().toInt(), 10.dp().toInt(), 4.dp().toInt())
        setTextColor(Color.parseColor("#F7323F"))

        // The user listener runs before the analytics tracking call, and a null listener still
        // gets tracked.
        setOnClickListener {
            clickListener?.onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
