package tourists.views.contact

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each accessor calls findViewById on every use; cache the result in hot paths such as binding.
 */
val View.btnCall get() = findViewById<IconView>(R.id.btn_call)
val View.btnChat get() = findViewById<IconView>(R.id.btn_chat)
val View.ivCancelFlag get() = findViewById<ImageView>(R.id.iv_cancel_flag)

/**
 * Returns null if the inflated layout lacks iv_avatar.
 */
val View.ivAvatar get() = findViewById<ImageView>(R.id.iv_avatar)
val View.tvNickname get() = findViewById<MediumBoldTextView>(R.id.tv_nickname)

val View.tvTime get() = findViewById<TextView>(R.id.tv_time)

/**
 * Lookup is by id within this view's subtree only.
 */
val View.rvHouses get() = findViewById<RecyclerView>(R.id.rv_houses)

val View.tvCopyAddress get() = findViewById<TextView>(R.id.tv_copy_address)
val View.tvAddress get() = findViewById<TextView>(R.id.tv_address)
