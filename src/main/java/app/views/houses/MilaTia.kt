package app.views.houses

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each getter casts its receiver to ViewFinder, so it throws if the Activity or Fragment does not
 * implement it. A view of another type also throws, while a null from findView passes through.
 */
val Activity.rv_houses: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rv_houses) as RecyclerView?

val Fragment.rv_houses: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rv_houses) as RecyclerView?

val Activity.toolbar: BltToolbar? get() = (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

val Fragment.toolbar: BltToolbar? get() = (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

val ViewFinder.rv_houses: RecyclerView? get() = findView(this, R.id.rv_houses) as RecyclerView?

val ViewFinder.toolbar: BltToolbar? get() = findView(this, R.id.toolbar) as BltToolbar?
