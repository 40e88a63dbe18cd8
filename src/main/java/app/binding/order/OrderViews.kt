package app.binding.order

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// The host is expected to implement ViewFinder; the view may be absent, so the result can be null.
val Activity.getIvTop:ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivTop) }
val Fragment.getIvTop:ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivTop) }
val Activity.getLlBottom:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
val Fragment.getLlBottom:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
val Activity.getLlContent:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContent) }
val Fragment.getLlContent:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llContent) }
val Activity.getLlHouse:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llHouse) }
val Fragment.getLlHouse:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llHouse) }
val Activity.getLlLandlord:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llLandlord) }
val Fragment.getLlLandlord:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llLandlord) }
val Activity.getToolBar:BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }
val Fragment.getToolBar:BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }
val Activity.getTvCancel:TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCancel) }
val Fragment.getTvCancel:TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCancel) }
val Activity.getTvPay:TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPay) }
val Fragment.getTvPay:TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvPay) }
val ViewFinder.getIvTop:ImageView?
    get() = findView(this, R.id.ivTop) as ImageView?
val ViewFinder.getLlBottom:LinearLayout?
    get() = findView(this, R.id.llBottom) as LinearLayout?
val ViewFinder.getLlContent:LinearLayout?
    get() = findView(this, R.id.llContent) as LinearLayout?
val ViewFinder.getLlHouse:LinearLayout?
    get() = findView(this, R.id.llHouse) as LinearLayout?
val ViewFinder.getLlLandlord:LinearLayout?
    get() = findView(this, R.id.llLandlord) as LinearLayout?
val ViewFinder.getToolBar:BltToolbar?
    get() = findView(this, R.id.tool_bar) as BltToolbar?
val ViewFinder.getTvCancel:TextView?
    get() = findView(this, R.id.tvCancel) as TextView?
val ViewFinder.getTvPay:TextView?
    get() = findView(this, R.id.tvPay) as TextView?
