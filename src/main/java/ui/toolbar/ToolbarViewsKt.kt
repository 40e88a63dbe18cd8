package ui.toolbar

import android.view.View
import com.gardevik.base.widget.BltToolbar
import com.gardevik.message.R

/**
 * Uses the message module's R, so this only finds a toolbar declared under that module's id.
 */
fun View.findToolbar() = findViewById<BltToolbar>(R.id.toolbar)
