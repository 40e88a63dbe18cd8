package app.wechat.views

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.IconView
import com.gardevik.tourists.R

/**
 * 添加微信相关控件的缓存查找；Activity 与 Fragment 须实现 ViewFinder。
 */
fun Activity.findBtnAddWechat(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.btn_add_wechat) as BLTextView? }

/**
 * This needs btn_add_wechat to be a BLTextView. A plain TextView with that id would throw on the
 * cast.
 */
fun Fragment.findBtnAddWechat(): BLTextView? = (this as ViewFinder).let { it.findView(it, R.id.btn_add_wechat) as BLTextView? }

/**
 * The iconClose id must be bound to IconView, not to ImageView.
 */
fun Activity.findIconClose(): IconView? = (this as ViewFinder).let { it.findView(it, R.id.iconClose) as IconView? }

fun Fragment.findIconClose(): IconView? = (this as ViewFinder).let { it.findView(it, R.id.iconClose) as IconView? }

fun Activity.findIvIcon(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_icon) as ImageView? }

fun Fragment.findIvIcon(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_icon) as ImageView? }

/**
 * Returns null when the layout has no QR code view, so callers must handle null.
 */
fun Activity.findIvWechatQrCode(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_wechat_qr_code) as ImageView? }

fun Fragment.findIvWechatQrCode(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_wechat_qr_code) as ImageView? }

/**
 * The cast requires BLLinearLayout. A plain LinearLayout with this id would throw.
 */
fun Activity.findLlContent(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_content) as BLLinearLayout? }

fun Fragment.findLlContent(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_content) as BLLinearLayout? }

/**
 * A Space view draws nothing. The cast still throws if the id is bound to any other type.
 */
fun Activity.findSpaceIconCenter(): Space? = (this as ViewFinder).let { it.findView(it, R.id.space_icon_center) as Space? }

fun Fragment.findSpaceIconCenter(): Space? = (this as ViewFinder).let { it.findView(it, R.id.space_icon_center) as Space? }

/**
 * These overloads skip the ViewFinder cast, but the view-type casts still apply.
 */
fun ViewFinder.findBtnAddWechat(): BLTextView? = findView(this, R.id.btn_add_wechat) as BLTextView?

fun ViewFinder.findIconClose(): IconView? = findView(this, R.id.iconClose) as IconView?

fun ViewFinder.findIvIcon(): ImageView? = findView(this, R.id.iv_icon) as ImageView?

fun ViewFinder.findIvWechatQrCode(): ImageView? = findView(this, R.id.iv_wechat_qr_code) as ImageView?

fun ViewFinder.findLlContent(): BLLinearLayout? = findView(this, R.id.ll_content) as BLLinearLayout?

fun ViewFinder.findSpaceIconCenter(): Space? = findView(this, R.id.space_icon_center) as Space?
