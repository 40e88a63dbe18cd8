package app.plate

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which resolves the views.
val Activity.ivIcon: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_icon) }

val Activity.ivChecked: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_checked) }

val Activity.tvPlateName: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_plate_name) }

val Fragment.ivIcon: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_icon) }

val Fragment.ivChecked: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_checked) }

val Fragment.tvPlateName: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_plate_name) }


val ViewFinder.ivIcon: ImageView? get() = findView(this, R.id.iv_icon) as ImageView?

val ViewFinder.ivChecked: ImageView? get() = findView(this, R.id.iv_checked) as ImageView?

val ViewFinder.tvPlateName: TextView? get() = findView(this, R.id.tv_plate_name) as TextView?
