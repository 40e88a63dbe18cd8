package homemodule.label.views

import android.view.View
import android.widget.ImageView
import com.gardevik.homemodule.R

/**
 * Returns null when no descendant of this view (or the view itself) has id iv_label.
 */
fun View.findIvLabel() : ImageView? = findViewById(R.id.iv_label)
