package app.company.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * 公司地址相关控件的缓存查找；Activity 与 Fragment 须实现 ViewFinder。
 */
fun Activity.findIvCompanyAddress(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_my_company_address) as ImageView? }

/**
 * The receiver is passed as both the finder and the host, so lookups stay scoped to this Fragment.
 */
fun Fragment.findIvCompanyAddress(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_my_company_address) as ImageView? }

/**
 * The nullable cast lets a missing view yield null. A view of another type still throws.
 */
fun Activity.findTvCompanyAddress(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_my_company_address) as TextView? }

fun Fragment.findTvCompanyAddress(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_my_company_address) as TextView? }

fun Activity.findTvSetComAddress(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_set_comAddress) as TextView? }

fun Fragment.findTvSetComAddress(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_set_comAddress) as TextView? }

fun Activity.findTvShowCompany(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_show_company) as TextView? }

fun Fragment.findTvShowCompany(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_show_company) as TextView? }

/**
 * There is no cast here, so any View type bound to v_divider is accepted.
 */
fun Activity.findVDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

/**
 * Like the Activity version, this fails only when the Fragment does not implement ViewFinder.
 */
fun Fragment.findVDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

/**
 * Receivers that already implement ViewFinder should use this overload, which skips the runtime
 * cast.
 */
fun ViewFinder.findIvCompanyAddress(): ImageView? = findView(this, R.id.iv_my_company_address) as ImageView?

fun ViewFinder.findTvCompanyAddress(): TextView? = findView(this, R.id.tv_my_company_address) as TextView?

fun ViewFinder.findTvSetComAddress(): TextView? = findView(this, R.id.tv_set_comAddress) as TextView?

fun ViewFinder.findTvShowCompany(): TextView? = findView(this, R.id.tv_show_company) as TextView?

fun ViewFinder.findVDivider(): View? = findView(this, R.id.v_divider)
