package app.login.view

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.VerifyCodeTextView
import com.gardevik.user.R

/**
 * These Activity and Fragment variants cast the receiver to ViewFinder and throw
 * ClassCastException if it does not implement it.
 */
fun Activity.getTvContactService() = (this as ViewFinder).run { findView<TextView>(R.id.tv_contact_service) }
fun Fragment.getTvContactService() = (this as ViewFinder).run { findView<TextView>(R.id.tv_contact_service) }
fun Activity.getTvLoginProtocol() = (this as ViewFinder).run { findView<TextView>(R.id.tv_login_protocol) }
fun Fragment.getTvLoginProtocol() = (this as ViewFinder).run { findView<TextView>(R.id.tv_login_protocol) }
/**
 * The SMS code view must be declared as VerifyCodeTextView in the layout, since findView is typed
 * to it.
 */
fun Activity.getTvLoginSmsCode() = (this as ViewFinder).run { findView<VerifyCodeTextView>(R.id.tv_login_sms_code) }
fun Fragment.getTvLoginSmsCode() = (this as ViewFinder).run { findView<VerifyCodeTextView>(R.id.tv_login_sms_code) }
fun Activity.getTvLoginTip() = (this as ViewFinder).run { findView<TextView>(R.id.tv_login_tip) }
fun Fragment.getTvLoginTip() = (this as ViewFinder).run { findView<TextView>(R.id.tv_login_tip) }
/**
 * btn_login and btn_login2 are distinct ids and both use BltTextView; each layout that has them
 * must declare that type.
 */
fun Activity.getBtnLogin() = (this as ViewFinder).run { findView<BltTextView>(R.id.btn_login) }
fun Fragment.getBtnLogin() = (this as ViewFinder).run { findView<BltTextView>(R.id.btn_login) }
fun Activity.getBtnLogin2() = (this as ViewFinder).run { findView<BltTextView>(R.id.btn_login2) }
fun Fragment.getBtnLogin2() = (this as ViewFinder).run { findView<BltTextView>(R.id.btn_login2) }
/**
 * cbAgree is camel case while most ids here use snake case; the id must match the layout exactly.
 */
fun Activity.getCbAgree() = (this as ViewFinder).run { findView<CheckBox>(R.id.cbAgree) }
fun Fragment.getCbAgree() = (this as ViewFinder).run { findView<CheckBox>(R.id.cbAgree) }
fun Activity.getEtPhone() = (this as ViewFinder).run { findView<EditText>(R.id.et_phone) }
fun Fragment.getEtPhone() = (this as ViewFinder).run { findView<EditText>(R.id.et_phone) }
fun Activity.getEtVerifyCode() = (this as ViewFinder).run { findView<EditText>(R.id.et_verify_code) }
fun Fragment.getEtVerifyCode() = (this as ViewFinder).run { findView<EditText>(R.id.et_verify_code) }
fun Activity.getIvLogo() = (this as ViewFinder).run { findView<ImageView>(R.id.ivLogo) }
fun Fragment.getIvLogo() = (this as ViewFinder).run { findView<ImageView>(R.id.ivLogo) }
/**
 * tool_bar is looked up as BltToolbar, so the layout must use that class.
 */
fun Activity.getToolBar() = (this as ViewFinder).run { findView<BltToolbar>(R.id.tool_bar) }
fun Fragment.getToolBar() = (this as ViewFinder).run { findView<BltToolbar>(R.id.tool_bar) }
/**
 * tvPhoneCode is a plain TextView, unlike the VerifyCodeTextView used for tv_login_sms_code.
 */
fun Activity.getTvPhoneCode() = (this as ViewFinder).run { findView<TextView>(R.id.tvPhoneCode) }
fun Fragment.getTvPhoneCode() = (this as ViewFinder).run { findView<TextView>(R.id.tvPhoneCode) }
fun Activity.getTvCanNotLogin() = (this as ViewFinder).run { findView<TextView>(R.id.tv_can_not_login) }
fun Fragment.getTvCanNotLogin() = (this as ViewFinder).run { findView<TextView>(R.id.tv_can_not_login) }
/**
 * ViewFinder variants repeat the lookups above with no cast, for hosts already typed as
 * ViewFinder.
 */
fun ViewFinder.getTvCanNotLogin() = findView<TextView>(R.id.tv_can_not_login)
fun ViewFinder.getTvContactService() = findView<TextView>(R.id.tv_contact_service)
fun ViewFinder.getTvLoginProtocol() = findView<TextView>(R.id.tv_login_protocol)
fun ViewFinder.getTvLoginSmsCode() = findView<VerifyCodeTextView>(R.id.tv_login_sms_code)
fun ViewFinder.getTvLoginTip() = findView<TextView>(R.id.tv_login_tip)
fun ViewFinder.getBtnLogin() = findView<BltTextView>(R.id.btn_login)
fun ViewFinder.getBtnLogin2() = findView<BltTextView>(R.id.btn_login2)
fun ViewFinder.getCbAgree() = findView<CheckBox>(R.id.cbAgree)
fun ViewFinder.getEtPhone() = findView<EditText>(R.id.et_phone)
fun ViewFinder.getEtVerifyCode() = findView<EditText>(R.id.et_verify_code)
fun ViewFinder.getIvLogo() = findView<ImageView>(R.id.ivLogo)
fun ViewFinder.getToolBar() = findView<BltToolbar>(R.id.tool_bar)
fun ViewFinder.getTvPhoneCode() = findView<TextView>(R.id.tvPhoneCode)
