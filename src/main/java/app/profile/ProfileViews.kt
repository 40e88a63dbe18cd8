package app.profile

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Views are looked up through the host, which must implement ViewFinder.

fun Activity.getTopBackgroundImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_bg_top)
/**
 * The cast throws ClassCastException when this Fragment does not implement ViewFinder.
 */
fun Fragment.getTopBackgroundImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_bg_top)
/**
 * Inside a ViewFinder the lookup runs without any cast.
 */
fun ViewFinder.getTopBackgroundImage(): ImageView = findView(this, R.id.iv_bg_top)

/**
 * Each getter's return type must match the widget declared for its id, or the lookup result is the
 * wrong type.
 */
fun Activity.getAvatarFrame(): FrameLayout = (this as ViewFinder).findView(this, R.id.fl_avatar)
fun Fragment.getAvatarFrame(): FrameLayout = (this as ViewFinder).findView(this, R.id.fl_avatar)
fun ViewFinder.getAvatarFrame(): FrameLayout = findView(this, R.id.fl_avatar)

fun Activity.getAvatarImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_avatar)
fun Fragment.getAvatarImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_avatar)
fun ViewFinder.getAvatarImage(): ImageView = findView(this, R.id.iv_avatar)

fun Activity.getAvatarIcon(): IconView = (this as ViewFinder).findView(this, R.id.icon_avatar)
fun Fragment.getAvatarIcon(): IconView = (this as ViewFinder).findView(this, R.id.icon_avatar)
fun ViewFinder.getAvatarIcon(): IconView = findView(this, R.id.icon_avatar)

/**
 * The nickname and phone fields are looked up as EditText.
 */
fun Activity.getNicknameEdit(): EditText = (this as ViewFinder).findView(this, R.id.et_nickname)
fun Fragment.getNicknameEdit(): EditText = (this as ViewFinder).findView(this, R.id.et_nickname)
fun ViewFinder.getNicknameEdit(): EditText = findView(this, R.id.et_nickname)

fun Activity.getPhoneNumberEdit(): EditText = (this as ViewFinder).findView(this, R.id.et_phone_number)
fun Fragment.getPhoneNumberEdit(): EditText = (this as ViewFinder).findView(this, R.id.et_phone_number)
fun ViewFinder.getPhoneNumberEdit(): EditText = findView(this, R.id.et_phone_number)

fun Activity.getAreasText(): IconTextView = (this as ViewFinder).findView(this, R.id.tv_areas)
fun Fragment.getAreasText(): IconTextView = (this as ViewFinder).findView(this, R.id.tv_areas)
fun ViewFinder.getAreasText(): IconTextView = findView(this, R.id.tv_areas)

/**
 * The id is tv_join_elvalio_free and the type is MediumBoldTextView, not a plain TextView.
 */
fun Activity.getJoinFreeText(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_join_elvalio_free)
fun Fragment.getJoinFreeText(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_join_elvalio_free)
fun ViewFinder.getJoinFreeText(): MediumBoldTextView = findView(this, R.id.tv_join_elvalio_free)

fun Activity.getJoinFreeImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_join_elvalio_free)
fun Fragment.getJoinFreeImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_join_elvalio_free)
fun ViewFinder.getJoinFreeImage(): ImageView = findView(this, R.id.iv_join_elvalio_free)

/**
 * The btn_submit id is typed as an ImageView, not a Button.
 */
fun Activity.getSubmitButton(): ImageView = (this as ViewFinder).findView(this, R.id.btn_submit)
fun Fragment.getSubmitButton(): ImageView = (this as ViewFinder).findView(this, R.id.btn_submit)
fun ViewFinder.getSubmitButton(): ImageView = findView(this, R.id.btn_submit)

fun Activity.getRulesText(): TextView = (this as ViewFinder).findView(this, R.id.tv_rules)
fun Fragment.getRulesText(): TextView = (this as ViewFinder).findView(this, R.id.tv_rules)
fun ViewFinder.getRulesText(): TextView = findView(this, R.id.tv_rules)

/**
 * The nsv id resolves to a NestedScrollView.
 */
fun Activity.getNestedScrollView(): NestedScrollView = (this as ViewFinder).findView(this, R.id.nsv)
fun Fragment.getNestedScrollView(): NestedScrollView = (this as ViewFinder).findView(this, R.id.nsv)
fun ViewFinder.getNestedScrollView(): NestedScrollView = findView(this, R.id.nsv)

/**
 * These views are BLLinearLayout and BLImageView from the background library, not the platform
 * classes.
 */
fun Activity.getAddWechatLayout(): BLLinearLayout = (this as ViewFinder).findView(this, R.id.ll_add_wechat)
fun Fragment.getAddWechatLayout(): BLLinearLayout = (this as ViewFinder).findView(this, R.id.ll_add_wechat)
fun ViewFinder.getAddWechatLayout(): BLLinearLayout = findView(this, R.id.ll_add_wechat)

fun Activity.getWechatQrCodeImage(): BLImageView = (this as ViewFinder).findView(this, R.id.iv_wechat_qr_code)
fun Fragment.getWechatQrCodeImage(): BLImageView = (this as ViewFinder).findView(this, R.id.iv_wechat_qr_code)
fun ViewFinder.getWechatQrCodeImage(): BLImageView = findView(this, R.id.iv_wechat_qr_code)

/**
 * This file defines the same getToolbar signatures as app.toolbar, but uses R.id.toolbar from the
 * tourists module. Which one is called depends on the import at each call site.
 */
fun Activity.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
fun Fragment.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
fun ViewFinder.getToolbar(): BltToolbar = findView(this, R.id.toolbar)
