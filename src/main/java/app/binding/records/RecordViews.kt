package app.binding.records

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// The host is expected to implement ViewFinder; the view may be absent, so the result can be null.
val Activity.getRvRecords:RecyclerView?
    get() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvRecords) }
val Fragment.getRvRecords:RecyclerView?
    get() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvRecords) }
val Activity.getToolbar:BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolbar) }
val Fragment.getToolbar:BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolbar) }
val ViewFinder.getRvRecords:RecyclerView?
    get() = findView(this, R.id.rvRecords) as RecyclerView?
val ViewFinder.getToolbar:BltToolbar?
    get() = findView(this, R.id.toolbar) as BltToolbar?
