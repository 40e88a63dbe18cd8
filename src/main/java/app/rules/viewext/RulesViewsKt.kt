package app.rules.viewext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * The host must implement ViewFinder or this throws; a missing view gives null, but a view under
 * this id that is not a RecyclerView throws.
 */
fun Activity.getRvRules() = (this as ViewFinder).findView(this, R.id.rv_rules) as RecyclerView?
fun Fragment.getRvRules() = (this as ViewFinder).findView(this, R.id.rv_rules) as RecyclerView?

/*
 * 页面的ViewFinder扩展
 * */
val ViewFinder.rv_rules: RecyclerView?
    get() = findView(this, R.id.rv_rules) as RecyclerView?
