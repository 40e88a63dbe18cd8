package communityinfo

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, or the cast throws before any lookup. This file's
 * tvTitle is typed TextView, while playdialog's is MediumBoldTextView; the import decides which
 * applies.
 */
val Activity.ivClose: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?

val Fragment.ivClose: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?

val ViewFinder.ivClose: ImageView?
    get() = findView(this, R.id.ivClose) as ImageView?

val Activity.rvCommunityInfo: RecyclerView?
    get() = (this as ViewFinder).findView(this, R.id.rvCommunityInfo) as RecyclerView?

val Fragment.rvCommunityInfo: RecyclerView?
    get() = (this as ViewFinder).findView(this, R.id.rvCommunityInfo) as RecyclerView?

val ViewFinder.rvCommunityInfo: RecyclerView?
    get() = findView(this, R.id.rvCommunityInfo) as RecyclerView?

val Activity.tvTitle: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?

val Fragment.tvTitle: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?

val ViewFinder.tvTitle: TextView?
    get() = findView(this, R.id.tvTitle) as TextView?
