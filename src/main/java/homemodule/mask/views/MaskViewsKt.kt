package homemodule.mask.views

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.homemodule.R

/**
 * Lookups search this view's subtree by id and return null when the id is absent.
 */
fun View.findTvMask() : TextView? = findViewById(R.id.tvMask)
fun View.findFlMask() : FrameLayout? = findViewById(R.id.flMask)

fun View.findLlItemTopContainer() : LinearLayout? = findViewById(R.id.ll_item_top_container)

/**
 * The cast is unchecked: an ll_parent that isn't a ConstraintLayout throws ClassCastException.
 */
fun View.findLlParent() : ConstraintLayout? = findViewById(R.id.ll_parent)
