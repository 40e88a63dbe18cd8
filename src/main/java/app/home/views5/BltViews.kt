package app.home.views5

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

// Activities and fragments are expected to implement ViewFinder; views are resolved through it.

val Activity.bltSend: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.bltSend) as BltTextView }

/**
 * The cast targets the fragment itself, not its host activity, so the fragment class must
 * implement ViewFinder.
 */
val Fragment.bltSend: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.bltSend) as BltTextView }

/**
 * The view with id bltSend must be a BltTextView in whatever layout the finder searches, or this
 * cast throws.
 */
val ViewFinder.bltSend: BltTextView
    get() = findView(this, R.id.bltSend) as BltTextView

/**
 * Despite the cl prefix, clContent is cast to LinearLayout; changing it to a ConstraintLayout in
 * the layout breaks all three accessors.
 */
val Activity.clContent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clContent) as LinearLayout }

/**
 * The Fragment and Activity variants both pass the finder itself as the first findView argument.
 */
val Fragment.clContent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clContent) as LinearLayout }

val ViewFinder.clContent: LinearLayout
    get() = findView(this, R.id.clContent) as LinearLayout

/**
 * These accessors return non-null types, so a layout without ctvAll throws instead of yielding
 * null.
 */
val Activity.ctvAll: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvAll) as BltTextView }

val Fragment.ctvAll: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvAll) as BltTextView }

val ViewFinder.ctvAll: BltTextView
    get() = findView(this, R.id.ctvAll) as BltTextView

val Activity.ctvCommunityName: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvCommunityName) as BltTextView }

val Fragment.ctvCommunityName: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvCommunityName) as BltTextView }

val ViewFinder.ctvCommunityName: BltTextView
    get() = findView(this, R.id.ctvCommunityName) as BltTextView

/**
 * The ctv prefix is used with BltTextView here, so the cast must match whatever class the layout
 * declares.
 */
val Activity.ctvHousePrice: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvHousePrice) as BltTextView }

val Fragment.ctvHousePrice: BltTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ctvHousePrice) as BltTextView }

val ViewFinder.ctvHousePrice: BltTextView
    get() = findView(this, R.id.ctvHousePrice) as BltTextView

val Activity.llChoice: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llChoice) as LinearLayout }

val Fragment.llChoice: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llChoice) as LinearLayout }

val ViewFinder.llChoice: LinearLayout
    get() = findView(this, R.id.llChoice) as LinearLayout

/**
 * Adapter and layout manager setup is left to callers; this only locates and casts the view.
 */
val Activity.rvPic: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvPic) as RecyclerView }

val Fragment.rvPic: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvPic) as RecyclerView }

val ViewFinder.rvPic: RecyclerView
    get() = findView(this, R.id.rvPic) as RecyclerView

/**
 * Importing both this package and another that defines toolBar on the same receiver makes calls
 * ambiguous.
 */
val Activity.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }

val Fragment.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }

val ViewFinder.toolBar: BltToolbar
    get() = findView(this, R.id.toolBar) as BltToolbar
