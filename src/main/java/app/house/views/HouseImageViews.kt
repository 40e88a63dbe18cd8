package app.house.views

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.SWImageView
import com.gardevik.homemodule.R

/**
 * The host must implement ViewFinder. The view under iv_house_image must be an SWImageView, or the
 * cast throws.
 */
val Activity.houseImage: SWImageView?
    get() { return (this as ViewFinder).let { it.findViewById<SWImageView?>(it, R.id.iv_house_image) } }
val Fragment.houseImage: SWImageView?
    get() { return (this as ViewFinder).let { it.findViewById<SWImageView?>(it, R.id.iv_house_image) } }

/**
 * Returns null rather than throwing when the image is not in the tree.
 */
val ViewFinder.houseImage: SWImageView?
    get() { return findViewById(this, R.id.iv_house_image) as SWImageView? }

/**
 * Any ImageView subclass passes the cast; other view types throw.
 */
val Activity.statusTag: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.iv_status_tag) } }
val Fragment.statusTag: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.iv_status_tag) } }

val ViewFinder.statusTag: ImageView?
    get() { return findViewById(this, R.id.iv_status_tag) as ImageView? }

// End of file: HouseImageViews.kt
