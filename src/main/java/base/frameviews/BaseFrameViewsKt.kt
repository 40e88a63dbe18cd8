package base.frameviews

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * The cast only works when the Activity implements ViewFinder; any other Activity fails here with
 * ClassCastException on first access.
 */
internal val Activity.fl_root: FrameLayout
    get() = (this as ViewFinder).findViewById(this, R.id.fl_root)

/**
 * The same cast rule applies to a Fragment. The lookup runs on every read, so nothing is cached
 * between calls.
 */
internal val Fragment.fl_root: FrameLayout
    get() = (this as ViewFinder).findViewById(this, R.id.fl_root)

internal val Activity.iv_checked: ImageView
    get() = (this as ViewFinder).findViewById(this, R.id.iv_checked)

internal val Fragment.iv_checked: ImageView
    get() = (this as ViewFinder).findViewById(this, R.id.iv_checked)

internal val Activity.tv_text: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tv_text)

internal val Fragment.tv_text: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.tv_text)

/**
 * This is the receiver the Activity and Fragment forms cast to. It passes itself as both finder
 * and owner.
 */
internal val ViewFinder.fl_root: FrameLayout
    get() = findViewById(this, R.id.fl_root)

internal val ViewFinder.iv_checked: ImageView
    get() = findViewById(this, R.id.iv_checked)

internal val ViewFinder.tv_text: TextView
    get() = findViewById(this, R.id.tv_text)
