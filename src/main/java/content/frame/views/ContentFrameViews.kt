package content.frame.views

import android.view.View
import android.widget.FrameLayout
import com.gardevik.tourists.R.id as ViewIds

/**
 * Shares its name with the grab.notice.views extension; importing both needs an alias.
 */
fun View.findFlContent() = findViewById<FrameLayout>(ViewIds.fl_content)
