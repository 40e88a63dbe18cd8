package app.syriza.binding

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activity and Fragment receivers must implement ViewFinder; the lookup goes through it.

/** R.id.btn_send_to_me */
fun Activity.findBtnSyriZa(): Button? = (this as ViewFinder).let { it.findView<Button?>(it, R.id.btn_send_to_me) }

/** R.id.btn_send_to_me */
fun Fragment.findBtnSyriZa(): Button? = (this as ViewFinder).let { it.findView<Button?>(it, R.id.btn_send_to_me) }

/** R.id.btn_send_to_me */
fun ViewFinder.findBtnSyriZa(): Button? = findView(this, R.id.btn_send_to_me) as Button?

/** R.id.tv_content */
fun Activity.findTvContent(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

/** R.id.tv_content */
fun Fragment.findTvContent(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

/** R.id.tv_content */
fun ViewFinder.findTvContent(): TextView? = findView(this, R.id.tv_content) as TextView?

/** R.id.v_divider */
fun Activity.findVDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

/** R.id.v_divider */
fun Fragment.findVDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

/** R.id.v_divider */
fun ViewFinder.findVDivider(): View? = findView(this, R.id.v_divider)
