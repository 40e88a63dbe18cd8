package app.views.topic

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * These getters search the receiver's subtree on every call and fail on a view without the id.
 */
val View.flContent: FrameLayout
    get() = findViewById(R.id.flContent)

val View.tvContent: BltTextView
    get() = findViewById(R.id.tvContent)

val View.ivAvatar: SimpleDraweeView
    get() = findViewById(R.id.ivAvatar)

val View.tvUserName: MediumBoldTextView
    get() = findViewById(R.id.tvUserName)

val View.tvTime: TextView
    get() = findViewById(R.id.tvTime)
