package views.items

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.rvItems
    get() = (this as ViewFinder).rvItems

/**
 * The cast to ViewFinder fails at runtime for fragments that do not implement it.
 */
val Fragment.rvItems
    get() = (this as ViewFinder).rvItems

/**
 * The id resolves through the base module's R, unlike the feature-specific files.
 */
val ViewFinder.rvItems: RecyclerView?
    get() = findView(this, R.id.rvItems) as RecyclerView?
