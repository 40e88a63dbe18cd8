package viewbind.tasks

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/** Views looked up through the host, which must implement [ViewFinder]. */
val Activity.clContainer: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clContainer)
/**
 * Each access calls findView again; nothing is cached in these properties, so hot paths should
 * keep the result.
 */
val Activity.ivTop: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivTop)
val Activity.rvTask: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvTask)
/**
 * Named toolbar with id R.id.toolbar, while the tourist-top set uses toolBar with R.id.tool_bar;
 * the two resolve to different ids.
 */
val Activity.toolbar: BltToolbar
    get() = (this as ViewFinder).findView(this, R.id.toolbar)

val Fragment.clContainer: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clContainer)
val Fragment.ivTop: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivTop)
val Fragment.rvTask: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvTask)
val Fragment.toolbar: BltToolbar
    get() = (this as ViewFinder).findView(this, R.id.toolbar)

/**
 * ViewFinder receivers share these names with the Activity and Fragment sets, so which one is
 * chosen depends on the receiver's static type.
 */
val ViewFinder.clContainer: ConstraintLayout
    get() = findView(this, R.id.clContainer)
val ViewFinder.ivTop: ImageView
    get() = findView(this, R.id.ivTop)
val ViewFinder.rvTask: RecyclerView
    get() = findView(this, R.id.rvTask)
val ViewFinder.toolbar: BltToolbar
    get() = findView(this, R.id.toolbar)
