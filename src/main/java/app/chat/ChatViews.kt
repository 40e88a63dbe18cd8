package app.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Ids come from the homemodule R; a layout from another module must declare the same ids for these
 * to return views.
 */
val View.llChat get() = findViewById<BLLinearLayout>(R.id.llChat)
val View.ivAvatar get() = findViewById<ImageView>(R.id.ivAvatar)
val View.tvNickname get() = findViewById<MediumBoldTextView>(R.id.tvNickname)
val View.tvContent get() = findViewById<TextView>(R.id.tvContent)
val View.llAll get() = findViewById<LinearLayout>(R.id.llAll)
