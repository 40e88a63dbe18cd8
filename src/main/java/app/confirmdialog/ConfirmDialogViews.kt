package app.confirmdialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Ids come from the home module's R, not the tourists module's, so the host's layout must come
 * from that module.
 */
fun Activity.findIvClose(): ImageView = (this as ViewFinder).run { findView(R.id.iv_close) }
fun Fragment.findIvClose(): ImageView = (this as ViewFinder).run { findView(R.id.iv_close) }

fun Activity.findIvPicture(): ImageView = (this as ViewFinder).run { findView(R.id.iv_picture) }
fun Fragment.findIvPicture(): ImageView = (this as ViewFinder).run { findView(R.id.iv_picture) }

fun Activity.findTvConfirmBtn(): TextView = (this as ViewFinder).run { findView(R.id.tv_confirm_btn) }
fun Fragment.findTvConfirmBtn(): TextView = (this as ViewFinder).run { findView(R.id.tv_confirm_btn) }

fun Activity.findTvInfo(): TextView = (this as ViewFinder).run { findView(R.id.tv_info) }
fun Fragment.findTvInfo(): TextView = (this as ViewFinder).run { findView(R.id.tv_info) }

fun Activity.findTvNotPopping(): TextView = (this as ViewFinder).run { findView(R.id.tv_not_popping) }
fun Fragment.findTvNotPopping(): TextView = (this as ViewFinder).run { findView(R.id.tv_not_popping) }

/**
 * Same name as the commission dialog's findTvTitle but returns a plain TextView for tv_title; only
 * the import chooses between them.
 */
fun Activity.findTvTitle(): TextView = (this as ViewFinder).run { findView(R.id.tv_title) }
fun Fragment.findTvTitle(): TextView = (this as ViewFinder).run { findView(R.id.tv_title) }

/**
 * Hosts typed as ViewFinder skip the cast that the Activity and Fragment versions need.
 */
fun ViewFinder.findIvClose(): ImageView = findView(R.id.iv_close)

fun ViewFinder.findIvPicture(): ImageView = findView(R.id.iv_picture)

fun ViewFinder.findTvConfirmBtn(): TextView = findView(R.id.tv_confirm_btn)

fun ViewFinder.findTvInfo(): TextView = findView(R.id.tv_info)

fun ViewFinder.findTvNotPopping(): TextView = findView(R.id.tv_not_popping)

fun ViewFinder.findTvTitle(): TextView = findView(R.id.tv_title)
