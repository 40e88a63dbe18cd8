package confirmdialog

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Every getter here casts Activity or Fragment to ViewFinder, which throws if the host does not
 * implement it. A view found under the id but of another class also throws, while an absent view
 * gives null. BltTextView is the declared type for both btv_ ids, so layouts must use that class
 * there.
 */
val Activity.btv_content: BltTextView?
    get() = (this as ViewFinder).findView(this, R.id.btv_content) as BltTextView?

val Fragment.btv_content: BltTextView?
    get() = (this as ViewFinder).findView(this, R.id.btv_content) as BltTextView?

val ViewFinder.btv_content: BltTextView?
    get() = findView(this, R.id.btv_content) as BltTextView?

val Activity.btv_title: BltTextView?
    get() = (this as ViewFinder).findView(this, R.id.btv_title) as BltTextView?

val Fragment.btv_title: BltTextView?
    get() = (this as ViewFinder).findView(this, R.id.btv_title) as BltTextView?

val ViewFinder.btv_title: BltTextView?
    get() = findView(this, R.id.btv_title) as BltTextView?

val Activity.iv_close: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView?

val Fragment.iv_close: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView?

val ViewFinder.iv_close: ImageView?
    get() = findView(this, R.id.iv_close) as ImageView?

val Activity.iv_confirm_picture: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.iv_confirm_picture) as ImageView?

val Fragment.iv_confirm_picture: ImageView?
    get() = (this as ViewFinder).findView(this, R.id.iv_confirm_picture) as ImageView?

val ViewFinder.iv_confirm_picture: ImageView?
    get() = findView(this, R.id.iv_confirm_picture) as ImageView?

val Activity.ll_buttons: LinearLayout?
    get() = (this as ViewFinder).findView(this, R.id.ll_buttons) as LinearLayout?

val Fragment.ll_buttons: LinearLayout?
    get() = (this as ViewFinder).findView(this, R.id.ll_buttons) as LinearLayout?

val ViewFinder.ll_buttons: LinearLayout?
    get() = findView(this, R.id.ll_buttons) as LinearLayout?
