package app.topic.binding2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.topic.R

/**
 * Each property calls findViewById on every read and caches nothing, so store the result in a
 * local when it is used repeatedly in a bind. If the id is not in this view's subtree, the result
 * is null.
 */
val View.ivAvatar get() = findViewById<SimpleDraweeView>(R.id.ivAvatar)
val View.tvMobile get() = findViewById<TextView>(R.id.tvMobile)
val View.tvPublishTime get() = findViewById<TextView>(R.id.tvPublishTime)
val View.tvType get() = findViewById<BLTextView>(R.id.tvType)
val View.tvContent get() = findViewById<TextView>(R.id.tvContent)
val View.rvImage get() = findViewById<RecyclerView>(R.id.rvImage)
val View.cvImage get() = findViewById<CardView>(R.id.cvImage)
val View.tvType2 get() = findViewById<BLTextView>(R.id.tvType2)

/**
 * tvLike and tvComment are typed as AppCompatTextView, so the layout views under these ids must be
 * that class or a subclass.
 */
val View.tvLike get() = findViewById<AppCompatTextView>(R.id.tvLike)

val View.tvComment get() = findViewById<AppCompatTextView>(R.id.tvComment)
val View.llOfficialReply get() = findViewById<BLLinearLayout>(R.id.llOfficialReply)
val View.tvOfficialReply get() = findViewById<TextView>(R.id.tvOfficialReply)
