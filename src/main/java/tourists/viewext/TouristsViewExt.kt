package tourists.viewext

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * Activity 获取 ``tvContent``
 */
val Activity.tvContent get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?

/**
 * Fragment 获取 ``tvContent``
 */
val Fragment.tvContent get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?

/**
 * ViewFinder 获取 ``tvContent``
 */
val ViewFinder.tvContent get() = findView(this, R.id.tvContent) as TextView?

/**
 * Activity 获取 ``tvTips``
 */
val Activity.tvTips get() = (this as ViewFinder).findView(this, R.id.tvTips) as TextView?

/**
 * Fragment 获取 ``tvTips``
 */
val Fragment.tvTips get() = (this as ViewFinder).findView(this, R.id.tvTips) as TextView?

/**
 * ViewFinder 获取 ``tvTips``
 */
val ViewFinder.tvTips get() = findView(this, R.id.tvTips) as TextView?

/**
 * Activity 获取 ``tvTitle``
 */
val Activity.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?

/**
 * Fragment 获取 ``tvTitle``
 */
val Fragment.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?

/**
 * ViewFinder 获取 ``tvTitle``
 */
val ViewFinder.tvTitle get() = findView(this, R.id.tvTitle) as TextView?
