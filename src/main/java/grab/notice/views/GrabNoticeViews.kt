package grab.notice.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import com.gardevik.base.widget.SlideTextView
import com.gardevik.tourists.R

fun View.findRbGrab() = findViewById<RadioButton>(R.id.rb_grab)

fun View.findLlTip() = findViewById<LinearLayout>(R.id.ll_tip)

/**
 * Returns null if the id is missing from this view's tree.
 */
fun View.findStvNotice() = findViewById<SlideTextView>(R.id.stv_notice)

fun View.findRbGrabed() = findViewById<RadioButton>(R.id.rb_grabed)

/**
 * Same id and name as content.frame.views.findFlContent; import only one per file.
 */
fun View.findFlContent() = findViewById<FrameLayout>(R.id.fl_content)
