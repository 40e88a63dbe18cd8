package app.card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.gardevik.base.R

val View.llCardContent get() = findViewById<LinearLayout>(R.id.llCardContent)
/**
 * This extension hides View.getParent for callers importing it, so parent here is the child
 * CardView with that id, not the view's parent.
 */
val View.parent get() = findViewById<CardView>(R.id.parent)
val View.iv_house get() = findViewById<ImageView>(R.id.iv_house)
val View.tv_title get() = findViewById<TextView>(R.id.tv_title)
val View.tv_money get() = findViewById<TextView>(R.id.tv_money)
/**
 * Ids resolve through the base module's R.
 */
val View.tv_content get() = findViewById<TextView>(R.id.tv_content)
