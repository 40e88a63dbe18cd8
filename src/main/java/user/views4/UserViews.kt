package user.views4

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Like the other accessors, each read calls findViewById again and yields null if the id is not in
 * this view's subtree.
 */
val View.tool_bar get() = findViewById<BltToolbar>(R.id.tool_bar)

val View.llUserAccount get() = findViewById<LinearLayout>(R.id.llUserAccount)

val View.llUserService get() = findViewById<LinearLayout>(R.id.llUserService)

val View.llPrivateSetting get() = findViewById<LinearLayout>(R.id.llPrivateSetting)

val View.llPrivateService get() = findViewById<LinearLayout>(R.id.llPrivateService)

val View.llPrivateAgreement get() = findViewById<LinearLayout>(R.id.llPrivateAgreement)

val View.llVersion get() = findViewById<LinearLayout>(R.id.llVersion)

val View.tvVersion get() = findViewById<TextView>(R.id.tvVersion)
