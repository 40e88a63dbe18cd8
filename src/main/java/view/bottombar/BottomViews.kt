package view.bottombar

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

// 宿主需实现 ViewFinder，控件通过其缓存查找
fun Activity.getLlBottom():LinearLayout? =(this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
fun Fragment.getLlBottom():LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
fun ViewFinder.getLlBottom():LinearLayout? =findView(this, R.id.llBottom) as LinearLayout?
fun Activity.getTvCancel() :  BltTextView?= (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvCancel) }
fun Fragment.getTvCancel() :  BltTextView?= (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvCancel) }
fun ViewFinder.getTvCancel() :  BltTextView? = findView(this, R.id.tvCancel) as BltTextView?
fun Activity.getTvConfirm() :  BltTextView?= (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvConfirm) }
fun Fragment.getTvConfirm() :  BltTextView?= (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvConfirm) }
fun ViewFinder.getTvConfirm() :  BltTextView?= findView(this, R.id.tvConfirm) as BltTextView?
fun Activity.getVDivider() : View?= (this as ViewFinder).let { it.findView(it, R.id.vDivider) }
/**
 * Unlike the other getters, the divider is returned as a plain View with no cast, so any view type
 * under vDivider works. Casting the Fragment itself to ViewFinder throws ClassCastException if it
 * doesn't implement the interface; the Activity does not count.
 */
fun Fragment.getVDivider() : View?= (this as ViewFinder).let { it.findView(it, R.id.vDivider) }
/**
 * The receiver is passed as the host, so lookup and caching use this finder's own views.
 */
fun ViewFinder.getVDivider() : View?= findView(this, R.id.vDivider)
