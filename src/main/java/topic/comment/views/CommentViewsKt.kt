package topic.comment.views

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * Lookups search this view's subtree and return null if the id is absent.
 */
fun View.findIvAvatar(): SimpleDraweeView? = findViewById(R.id.ivAvatar)

fun View.findFlContent(): FrameLayout? = findViewById(R.id.flContent)

fun View.findTvUserName() : MediumBoldTextView? = findViewById(R.id.tvUserName)

/**
 * Typed BltTextView here; a view with this id of another type throws ClassCastException.
 */
fun View.findTvContent() : BltTextView? = findViewById(R.id.tvContent)

fun View.findTvTime() : TextView? = findViewById(R.id.tvTime)

/**
 * Returns only the RecyclerView; its adapter and layout manager are not set here.
 */
fun View.findRvComment() : RecyclerView? = findViewById(R.id.rvComment)
