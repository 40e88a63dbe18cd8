package app.ui.configs

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.R
import com.gardevik.base.widget.BltToolbar

import app.view.host.ViewFinder

/**
 * Fails with ClassCastException if the activity does not implement ViewFinder, or if rv_configs is
 * not a RecyclerView. A missing view returns null.
 */
fun Activity.findRvConfigs(): RecyclerView? =
    (this as ViewFinder).findView(this, R.id.rv_configs) as RecyclerView?

fun Fragment.findRvConfigs(): RecyclerView? =
    (this as ViewFinder).findView(this, R.id.rv_configs) as RecyclerView?

fun ViewFinder.findRvConfigs(): RecyclerView? = findView(this, R.id.rv_configs) as RecyclerView?

fun Activity.findToolbar(): BltToolbar? =
    (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

fun Fragment.findToolbar(): BltToolbar? =
    (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

fun ViewFinder.findToolbar(): BltToolbar? = findView(this, R.id.toolbar) as BltToolbar?
