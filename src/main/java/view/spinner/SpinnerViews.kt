package view.spinner

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// 宿主需实现 ViewFinder，控件通过其缓存查找
fun Activity.getTvSpinnerText(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvSpinnerText) }
fun Fragment.getTvSpinnerText(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvSpinnerText) }
fun ViewFinder.getTvSpinnerText(): TextView? = findView(this, R.id.tvSpinnerText) as TextView?
fun Activity.getTvTitle(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) }
fun Fragment.getTvTitle(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) }
fun ViewFinder.getTvTitle(): TextView? = findView(this, R.id.tvTitle) as TextView?
