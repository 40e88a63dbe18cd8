package house.view.ext

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder.

val Activity.nsvContainer: NestedScrollView
    get() = with(this as ViewFinder) { findView(R.id.nsvContainer) }

/**
 * The cast is unchecked, so a Fragment that does not implement ViewFinder throws
 * ClassCastException on first access rather than failing at compile time.
 */
val Fragment.nsvContainer: NestedScrollView
    get() = with(this as ViewFinder) { findView(R.id.nsvContainer) }

/**
 * The Activity and Fragment getters funnel into this same findView call, so every lookup for an id
 * goes through whatever the host's ViewFinder does.
 */
val ViewFinder.nsvContainer: NestedScrollView
    get() = findView(R.id.nsvContainer)

/**
 * These are getters, not cached fields: every access repeats the cast and the findView call, so
 * hoist the value into a local when it is used in a loop or a hot path.
 */
val Activity.rvHouseInfo: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvHouseInfo) }

/**
 * A Fragment usually has no view before onCreateView or after onDestroyView, so reaching this
 * outside that window depends on how its findView handles a missing view.
 */
val Fragment.rvHouseInfo: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvHouseInfo) }

val ViewFinder.rvHouseInfo: NoScrollRecyclerView
    get() = findView(R.id.rvHouseInfo)

val Activity.rvInfo: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvInfo) }

val Fragment.rvInfo: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvInfo) }

val ViewFinder.rvInfo: NoScrollRecyclerView
    get() = findView(R.id.rvInfo)

val Activity.rvPhotos: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvPhotos) }

val Fragment.rvPhotos: NoScrollRecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvPhotos) }

val ViewFinder.rvPhotos: NoScrollRecyclerView
    get() = findView(R.id.rvPhotos)

/**
 * Snake_case names here mirror the layout ids verbatim; renaming a property without renaming the
 * id in the layout breaks the pairing that the whole file relies on.
 */
val Activity.rv_line_list: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_line_list) }

val Fragment.rv_line_list: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_line_list) }

val ViewFinder.rv_line_list: RecyclerView
    get() = findView(R.id.rv_line_list)

/**
 * The declared type must match the widget declared for this id in the layout, because findView
 * returns it as this type and a mismatch fails only at runtime when the property is read.
 */
val Activity.toolbar: BltToolbar
    get() = with(this as ViewFinder) { findView(R.id.toolbar) }

val Fragment.toolbar: BltToolbar
    get() = with(this as ViewFinder) { findView(R.id.toolbar) }

val ViewFinder.toolbar: BltToolbar
    get() = findView(R.id.toolbar)

val Activity.tvCollect: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvCollect) }

val Fragment.tvCollect: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvCollect) }

val ViewFinder.tvCollect: TextView
    get() = findView(R.id.tvCollect)

/**
 * Each id gets three overloads with identical bodies, so a type change for one id has to be made
 * in all three or the receivers disagree.
 */
val Activity.tvPhotoIndex: BLTextView
    get() = with(this as ViewFinder) { findView(R.id.tvPhotoIndex) }

val Fragment.tvPhotoIndex: BLTextView
    get() = with(this as ViewFinder) { findView(R.id.tvPhotoIndex) }

val ViewFinder.tvPhotoIndex: BLTextView
    get() = findView(R.id.tvPhotoIndex)

val Activity.tvTitle: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val Fragment.tvTitle: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val ViewFinder.tvTitle: MediumBoldTextView
    get() = findView(R.id.tvTitle)

val Activity.tv_collecting: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_collecting) }

val Fragment.tv_collecting: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_collecting) }

val ViewFinder.tv_collecting: TextView
    get() = findView(R.id.tv_collecting)

/**
 * A frame layout is used as the call button, so click handling is set on this container rather
 * than on a Button.
 */
val Activity.btnCall: BLFrameLayout
    get() = with(this as ViewFinder) { findView(R.id.btnCall) }

val Fragment.btnCall: BLFrameLayout
    get() = with(this as ViewFinder) { findView(R.id.btnCall) }

val ViewFinder.btnCall: BLFrameLayout
    get() = findView(R.id.btnCall)

val Activity.tv_map_location: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_location) }

val Fragment.tv_map_location: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_location) }

val ViewFinder.tv_map_location: BltTextView
    get() = findView(R.id.tv_map_location)

val Activity.cl_loca_trans_info: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_loca_trans_info) }

val Fragment.cl_loca_trans_info: BLConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_loca_trans_info) }

val ViewFinder.cl_loca_trans_info: BLConstraintLayout
    get() = findView(R.id.cl_loca_trans_info)

val Activity.tv_map_surround: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_surround) }

val Fragment.tv_map_surround: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_surround) }

val ViewFinder.tv_map_surround: BltTextView
    get() = findView(R.id.tv_map_surround)

/**
 * Changing this type away from SimpleDraweeView breaks callers that load images through Fresco's
 * image API on it.
 */
val Activity.iv_map: SimpleDraweeView
    get() = with(this as ViewFinder) { findView(R.id.iv_map) }

val Fragment.iv_map: SimpleDraweeView
    get() = with(this as ViewFinder) { findView(R.id.iv_map) }

val ViewFinder.iv_map: SimpleDraweeView
    get() = findView(R.id.iv_map)

val Activity.tv_map_trans: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_trans) }

val Fragment.tv_map_trans: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_map_trans) }

val ViewFinder.tv_map_trans: BltTextView
    get() = findView(R.id.tv_map_trans)

val Activity.line_map_location: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_location) }

val Fragment.line_map_location: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_location) }

val ViewFinder.line_map_location: View
    get() = findView(R.id.line_map_location)

val Activity.tv_village_name: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_village_name) }

val Fragment.tv_village_name: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_village_name) }

val ViewFinder.tv_village_name: MediumBoldTextView
    get() = findView(R.id.tv_village_name)

val Activity.line_map_surround: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_surround) }

val Fragment.line_map_surround: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_surround) }

val ViewFinder.line_map_surround: View
    get() = findView(R.id.line_map_surround)

/**
 * Typed as ViewPager2 and kept apart from rvPhotos, so code that pages photos and code that lists
 * them use different views.
 */
val Activity.vpPhotos: ViewPager2
    get() = with(this as ViewFinder) { findView(R.id.vpPhotos) }

val Fragment.vpPhotos: ViewPager2
    get() = with(this as ViewFinder) { findView(R.id.vpPhotos) }

val ViewFinder.vpPhotos: ViewPager2
    get() = findView(R.id.vpPhotos)

val Activity.line_map_trans: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_trans) }

val Fragment.line_map_trans: View
    get() = with(this as ViewFinder) { findView(R.id.line_map_trans) }

val ViewFinder.line_map_trans: View
    get() = findView(R.id.line_map_trans)

val Activity.llBottom: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llBottom) }

val Fragment.llBottom: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llBottom) }

val ViewFinder.llBottom: LinearLayout
    get() = findView(R.id.llBottom)

/**
 * Adding a view means adding all three receivers in this same pattern so Activity, Fragment and
 * ViewFinder call sites stay interchangeable.
 */
val Activity.llCardContent: BLLinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llCardContent) }

val Fragment.llCardContent: BLLinearLayout
    get() = with(this as ViewFinder) { findView(R.id.llCardContent) }

val ViewFinder.llCardContent: BLLinearLayout
    get() = findView(R.id.llCardContent)
