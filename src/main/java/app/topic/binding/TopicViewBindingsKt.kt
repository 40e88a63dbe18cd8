package app.topic.binding

import android.view.View
import com.sobot.chat.widget.photoview.PhotoView
import com.gardevik.topic.R

/**
 * Returns null if this view holds no child with pv_item.
 */
val View.pv_item
    get() = findViewById<PhotoView>(R.id.pv_item)
