package view.rules

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// 宿主需实现 ViewFinder，控件通过其缓存查找
fun Activity.getLlBottom(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
fun Fragment.getLlBottom(): LinearLayout? = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBottom) }
fun ViewFinder.getLlBottom(): LinearLayout? = findView(this, R.id.llBottom) as LinearLayout?

//rules列表
fun Activity.getRvRules(): RecyclerView? =  (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvRules) }
fun Fragment.getRvRules(): RecyclerView? = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rvRules) }
fun ViewFinder.getRvRules(): RecyclerView? = findView(this, R.id.rvRules) as RecyclerView?

fun Activity.getToolbar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolbar) }
fun Fragment.getToolbar(): BltToolbar? = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolbar) }
fun ViewFinder.getToolbar():  BltToolbar? = findView(this, R.id.toolbar) as BltToolbar?

//提交按钮
fun Activity.getTvSubmit(): BLTextView? = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvSubmit) }
fun Fragment.getTvSubmit(): BLTextView? = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvSubmit) }
fun ViewFinder.getTvSubmit(): BLTextView? = findView(this, R.id.tvSubmit) as BLTextView?
