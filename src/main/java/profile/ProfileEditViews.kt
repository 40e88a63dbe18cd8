package profile

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Ids come from com.gardevik.user.R. The receiver must implement ViewFinder, otherwise the cast
 * throws ClassCastException.
 */
fun Activity.getBtnSubmit(): BLTextView = (this as ViewFinder).let { it.findView(it, R.id.btn_submit) as BLTextView }

/**
 * The Fragment itself is cast, not its host activity, so the Fragment class must implement
 * ViewFinder.
 */
fun Fragment.getBtnSubmit(): BLTextView = (this as ViewFinder).let { it.findView(it, R.id.btn_submit) as BLTextView }

/**
 * For callers already typed as ViewFinder; only the result cast can fail.
 */
fun ViewFinder.getBtnSubmit(): BLTextView = findView(this, R.id.btn_submit) as BLTextView

/**
 * Return types are non-null, so a null from findView makes the cast throw instead of returning
 * null.
 */
fun Activity.getEtPosition(): EditText = (this as ViewFinder).let { it.findView(it, R.id.et_position) as EditText }

fun Fragment.getEtPosition(): EditText = (this as ViewFinder).let { it.findView(it, R.id.et_position) as EditText }

fun ViewFinder.getEtPosition(): EditText = findView(this, R.id.et_position) as EditText

fun Activity.getEtSelfDesc(): EditText = (this as ViewFinder).let { it.findView(it, R.id.et_self_desc) as EditText }

fun Fragment.getEtSelfDesc(): EditText = (this as ViewFinder).let { it.findView(it, R.id.et_self_desc) as EditText }

fun ViewFinder.getEtSelfDesc(): EditText = findView(this, R.id.et_self_desc) as EditText

fun Activity.getFlBottom(): FrameLayout = (this as ViewFinder).let { it.findView(it, R.id.fl_bottom) as FrameLayout }

fun Fragment.getFlBottom(): FrameLayout = (this as ViewFinder).let { it.findView(it, R.id.fl_bottom) as FrameLayout }

fun ViewFinder.getFlBottom(): FrameLayout = findView(this, R.id.fl_bottom) as FrameLayout

/**
 * The declared type is ImageView, so any ImageView subclass in the layout passes the cast.
 */
fun Activity.getIvAvatar(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) as ImageView }

fun Fragment.getIvAvatar(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) as ImageView }

fun ViewFinder.getIvAvatar(): ImageView = findView(this, R.id.iv_avatar) as ImageView

fun Activity.getLlAvatar(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_avatar) as LinearLayout }

fun Fragment.getLlAvatar(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_avatar) as LinearLayout }

fun ViewFinder.getLlAvatar(): LinearLayout = findView(this, R.id.ll_avatar) as LinearLayout

fun Activity.getLlName(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_name) as LinearLayout }

fun Fragment.getLlName(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_name) as LinearLayout }

fun ViewFinder.getLlName(): LinearLayout = findView(this, R.id.ll_name) as LinearLayout

/**
 * The view with id nsv_container must be an androidx NestedScrollView, not the platform
 * ScrollView, for the cast to succeed.
 */
fun Activity.getNsvContainer(): NestedScrollView = (this as ViewFinder).let { it.findView(it, R.id.nsv_container) as NestedScrollView }

fun Fragment.getNsvContainer(): NestedScrollView = (this as ViewFinder).let { it.findView(it, R.id.nsv_container) as NestedScrollView }

fun ViewFinder.getNsvContainer(): NestedScrollView = findView(this, R.id.nsv_container) as NestedScrollView

/**
 * The view with id toolbar must be a BltToolbar in the layout, or this cast throws.
 */
fun Activity.getToolbar(): BltToolbar = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

fun Fragment.getToolbar(): BltToolbar = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

fun ViewFinder.getToolbar(): BltToolbar = findView(this, R.id.toolbar) as BltToolbar

fun Activity.getTvAuthText(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_auth_text) as TextView }

fun Fragment.getTvAuthText(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_auth_text) as TextView }

fun ViewFinder.getTvAuthText(): TextView = findView(this, R.id.tv_auth_text) as TextView

fun Activity.getTvName(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_name) as TextView }

fun Fragment.getTvName(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_name) as TextView }

fun ViewFinder.getTvName(): TextView = findView(this, R.id.tv_name) as TextView
