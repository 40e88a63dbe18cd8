package app.views.expandable

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The lookup repeats on each access; cache it in a holder when binding list rows.
 */
val View.ivAvatar get() = findViewById<SimpleDraweeView>(R.id.ivAvatar)

val View.tvName get() = findViewById<MediumBoldTextView>(R.id.tvName)

val View.tvTime get() = findViewById<TextView>(R.id.tvTime)

val View.tvContent get() = findViewById<TextView>(R.id.tvContent)

/**
 * A nested list for images; it needs its own adapter and layout manager.
 */
val View.rvImage get() = findViewById<RecyclerView>(R.id.rvImage)

val View.llMore get() = findViewById<LinearLayout>(R.id.llMore)

/**
 * The lookup returns null when the item layout has no view with this id.
 */
val View.tvExpand get() = findViewById<TextView>(R.id.tvExpand)

val View.ivExpand get() = findViewById<ImageView>(R.id.ivExpand)
