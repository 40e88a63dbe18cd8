package content.frame.views

import android.view.View
import android.widget.FrameLayout
import com.gardevik.tourists.R

/**
 * Shares its name with the grab.notice.views extension; importing both needs an alias.
 */
fun View.findFlContent() = findViewById<FrameLayout>(R.id.fl_content)
