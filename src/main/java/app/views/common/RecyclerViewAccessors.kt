package app.views.common

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

// ==========================================
// RecyclerView 访问器
// Activity 与 Fragment 须实现 ViewFinder
// ==========================================

val Activity.rvItems: NoScrollRecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvItems)

/**
 * Throws ClassCastException if the Fragment does not implement ViewFinder; a lookup is made on
 * every access.
 */
val Fragment.rvItems: NoScrollRecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvItems)

/**
 * Base form used by the Activity and Fragment variants after the cast.
 */
val ViewFinder.rvItems: NoScrollRecyclerView
    get() = findView(this, R.id.rvItems)
