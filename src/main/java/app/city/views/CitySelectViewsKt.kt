package app.city.views

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.user.R

/**
 * 城市列表控件的缓存查找；Activity 与 Fragment 须实现 ViewFinder。
 */
fun Activity.findRvCitys(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rvCitys) as NoScrollRecyclerView? }

/**
 * NoScrollRecyclerView is cast directly. A plain RecyclerView bound to rvCitys would throw.
 */
fun Fragment.findRvCitys(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rvCitys) as NoScrollRecyclerView? }

/**
 * This is the cast-free form for any ViewFinder.
 */
fun ViewFinder.findRvCitys(): NoScrollRecyclerView? = findView(this, R.id.rvCitys) as NoScrollRecyclerView?
