package app.ext.photo

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.sobot.chat.widget.photoview.PhotoView
import com.gardevik.topic.R

val Activity.pv_item: PhotoView
    get() = (this as ViewFinder).run { findView(R.id.pv_item) }

/**
 * Casts the Fragment to ViewFinder before lookup, so it fails with ClassCastException otherwise.
 */
val Fragment.pv_item: PhotoView
    get() = (this as ViewFinder).run { findView(R.id.pv_item) }

val ViewFinder.pv_item: PhotoView
    get() = findView(R.id.pv_item)
