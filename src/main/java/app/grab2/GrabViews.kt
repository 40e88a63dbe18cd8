package app.grab2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each property searches this view's subtree on every read; repeated access in a bind method
 * repeats the lookup, so store it once per bind where it is used several times.
 */
val View.banner get() = findViewById<ImageView>(R.id.banner)
val View.llHead get() = findViewById<BLConstraintLayout>(R.id.llHead)
val View.llSignNum get() = findViewById<LinearLayout>(R.id.llSignNum)
val View.tvSignNum get() = findViewById<TextView>(R.id.tvSignNum)
val View.llLookAccount get() = findViewById<LinearLayout>(R.id.llLookAccount)
val View.tvLookAmount get() = findViewById<TextView>(R.id.tvLookAmount)
val View.llSignMoney get() = findViewById<LinearLayout>(R.id.llSignMoney)
val View.tvSignMoney get() = findViewById<TextView>(R.id.tvSignMoney)
val View.llAdvanceGrabTime get() = findViewById<LinearLayout>(R.id.llAdvanceGrabTime)
/**
 * The declared types must match the layout tags, or the cast fails at runtime when the getter is
 * first read.
 */
val View.llGrab get() = findViewById<BLLinearLayout>(R.id.llGrab)
val View.tvAdvanceGrabTime get() = findViewById<TextView>(R.id.tvAdvanceGrabTime)
/**
 * Ids resolve through the tourists module's R, so they must exist in a layout of that module or
 * its dependencies.
 */
val View.tvPushCount get() = findViewById<MediumBoldTextView>(R.id.tvPushCount)
val View.rvGrab get() = findViewById<RecyclerView>(R.id.rvGrab)
