package view.tag

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

// 宿主需实现 ViewFinder，控件通过其缓存查找
fun Activity.getTvTag(): BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvTag) }
fun Fragment.getTvTag():BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvTag) }
fun ViewFinder.getTvTag(): BltTextView? = findView(this, R.id.tvTag) as BltTextView?
