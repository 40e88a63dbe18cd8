package app.play.views

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.IconView
import com.gardevik.homemodule.R

/**
 * The host must be a ViewFinder. The view must be an IconView from the base widgets, or the cast
 * throws.
 */
val Activity.iconPlay: IconView?
    get() { return (this as ViewFinder).let { it.findViewById<IconView?>(it, R.id.iconPlay) } }
val Fragment.iconPlay: IconView?
    get() { return (this as ViewFinder).let { it.findViewById<IconView?>(it, R.id.iconPlay) } }

/**
 * Null when iconPlay is not in the tree.
 */
val ViewFinder.iconPlay: IconView?
    get() { return findViewById(this, R.id.iconPlay) as IconView? }

/**
 * Any ImageView subclass is accepted.
 */
val Activity.ivPhoto: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.ivPhoto) } }
val Fragment.ivPhoto: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.ivPhoto) } }

/**
 * A non-ImageView under ivPhoto throws ClassCastException.
 */
val ViewFinder.ivPhoto: ImageView?
    get() { return findViewById(this, R.id.ivPhoto) as ImageView? }

// End of file: PlayViews.kt
