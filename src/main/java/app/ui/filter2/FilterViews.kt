package app.ui.filter2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * Ids come from the base module's R, so the layout holding rvFilterSection must be in that
 * module's resources.
 */
val Activity.rvFilterSection get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvFilterSection) }
val Fragment.rvFilterSection get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvFilterSection) }
/**
 * Same lookup as above without the host cast.
 */
val ViewFinder.rvFilterSection get() = findView<RecyclerView>(R.id.rvFilterSection)
