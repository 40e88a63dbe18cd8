package grab.notice.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import com.gardevik.base.widget.SlideTextView
import com.gardevik.tourists.R.id as ViewIds

fun View.findRbGrab() = findViewById<RadioButton>(ViewIds.rb_grab)

fun View.findLlTip() = findViewById<LinearLayout>(ViewIds.ll_tip)

/**
 * Returns null if the id is missing from this view's tree.
 */
fun View.findStvNotice() = findViewById<SlideTextView>(ViewIds.stv_notice)

fun View.findRbGrabed() = findViewById<RadioButton>(ViewIds.rb_grabed)

/**
 * Same id and name as content.frame.views.findFlContent; import only one per file.
 */
fun View.findFlContent() = findViewById<FrameLayout>(ViewIds.fl_content)
