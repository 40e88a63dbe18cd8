package app.base.viewfinder

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView

// View lookups by layout id; Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.iv_photo: ImageView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.iv_photo) as ImageView?

val Fragment.iv_photo: ImageView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.iv_photo) as ImageView?

val ViewFinder.iv_photo: ImageView?
    get() = findView<android.view.View>(this, R.id.iv_photo) as ImageView?

val Activity.tv_desc: MediumBoldTextView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.tv_desc) as MediumBoldTextView?

val Fragment.tv_desc: MediumBoldTextView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.tv_desc) as MediumBoldTextView?

val ViewFinder.tv_desc: MediumBoldTextView?
    get() = findView<android.view.View>(this, R.id.tv_desc) as MediumBoldTextView?

val Activity.tv_month_rent: TextView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.tv_month_rent) as TextView?

val Fragment.tv_month_rent: TextView?
    get() = (this as ViewFinder).findView<android.view.View>(this, R.id.tv_month_rent) as TextView?

val ViewFinder.tv_month_rent: TextView?
    get() = findView<android.view.View>(this, R.id.tv_month_rent) as TextView?
