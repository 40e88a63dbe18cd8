package app.profile.binding

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each id below backs three lookups, for an Activity, a Fragment and a ViewFinder, and all three
 * go through ViewFinder.findView.
 */
private val IdCopyTextId = R.id.tvIdCopy

private val MobileTextId = R.id.tvMobile

private val MyRentProfitTextId = R.id.tvMyRentProfit

private val PushStatusTextId = R.id.tvPushStatus

private val RenterAddTimeTextId = R.id.tvRenterAddTime

private val StatusTextId = R.id.tvStatus

private val UserIdTextId = R.id.tvUserId

private val UserIdCopyTextId = R.id.tvUserIdCopy

private val ViewTimeTextId = R.id.tvViewTime

/**
 * Activity and Fragment variants cast the receiver to ViewFinder, so calling them on a host that
 * does not implement it throws ClassCastException. The nullable cast on the result yields null
 * when findView returns null, but a view of another type still throws ClassCastException.
 */
private val ChatTextId = R.id.tvChat

// The activity or fragment receiver is expected to implement ViewFinder.
fun Activity.findIdCopyText(): BLTextView? = (this as ViewFinder).findView(this, IdCopyTextId) as BLTextView?

fun Fragment.findIdCopyText(): BLTextView? = (this as ViewFinder).findView(this, IdCopyTextId) as BLTextView?

fun ViewFinder.findIdCopyText(): BLTextView? = findView(this, IdCopyTextId) as BLTextView?

fun Activity.findMobileText(): MediumBoldTextView? = (this as ViewFinder).findView(this, MobileTextId) as MediumBoldTextView?

fun Fragment.findMobileText(): MediumBoldTextView? = (this as ViewFinder).findView(this, MobileTextId) as MediumBoldTextView?

fun ViewFinder.findMobileText(): MediumBoldTextView? = findView(this, MobileTextId) as MediumBoldTextView?

fun Activity.findMyRentProfitText(): TextView? = (this as ViewFinder).findView(this, MyRentProfitTextId) as TextView?

fun Fragment.findMyRentProfitText(): TextView? = (this as ViewFinder).findView(this, MyRentProfitTextId) as TextView?

fun ViewFinder.findMyRentProfitText(): TextView? = findView(this, MyRentProfitTextId) as TextView?

fun Activity.findPushStatusText(): TextView? = (this as ViewFinder).findView(this, PushStatusTextId) as TextView?

fun Fragment.findPushStatusText(): TextView? = (this as ViewFinder).findView(this, PushStatusTextId) as TextView?

fun ViewFinder.findPushStatusText(): TextView? = findView(this, PushStatusTextId) as TextView?

fun Activity.findRenterAddTimeText(): TextView? = (this as ViewFinder).findView(this, RenterAddTimeTextId) as TextView?

fun Fragment.findRenterAddTimeText(): TextView? = (this as ViewFinder).findView(this, RenterAddTimeTextId) as TextView?

fun ViewFinder.findRenterAddTimeText(): TextView? = findView(this, RenterAddTimeTextId) as TextView?

fun Activity.findStatusText(): BltTextView? = (this as ViewFinder).findView(this, StatusTextId) as BltTextView?

fun Fragment.findStatusText(): BltTextView? = (this as ViewFinder).findView(this, StatusTextId) as BltTextView?

fun ViewFinder.findStatusText(): BltTextView? = findView(this, StatusTextId) as BltTextView?

fun Activity.findUserIdText(): TextView? = (this as ViewFinder).findView(this, UserIdTextId) as TextView?

fun Fragment.findUserIdText(): TextView? = (this as ViewFinder).findView(this, UserIdTextId) as TextView?

fun ViewFinder.findUserIdText(): TextView? = findView(this, UserIdTextId) as TextView?

fun Activity.findUserIdCopyText(): BLTextView? = (this as ViewFinder).findView(this, UserIdCopyTextId) as BLTextView?

fun Fragment.findUserIdCopyText(): BLTextView? = (this as ViewFinder).findView(this, UserIdCopyTextId) as BLTextView?

fun ViewFinder.findUserIdCopyText(): BLTextView? = findView(this, UserIdCopyTextId) as BLTextView?

fun Activity.findViewTimeText(): TextView? = (this as ViewFinder).findView(this, ViewTimeTextId) as TextView?

fun Fragment.findViewTimeText(): TextView? = (this as ViewFinder).findView(this, ViewTimeTextId) as TextView?

fun ViewFinder.findViewTimeText(): TextView? = findView(this, ViewTimeTextId) as TextView?

fun Activity.findChatText(): BltTextView? = (this as ViewFinder).findView(this, ChatTextId) as BltTextView?

fun Fragment.findChatText(): BltTextView? = (this as ViewFinder).findView(this, ChatTextId) as BltTextView?

fun ViewFinder.findChatText(): BltTextView? = findView(this, ChatTextId) as BltTextView?

private val WechatNicknameTextId = R.id.tvWechatNickname

/**
 * The ids from here on follow the same three-receiver pattern as those above. Each one must exist
 * in the host's layout with the type its lookup casts to.
 */
private val CloseReasonTextId = R.id.tvCloseReason

private val CloseTimeTextId = R.id.tvCloseTime

/**
 * The view found under this id must be a TextView or a subclass, or the cast fails at runtime.
 */
private val CommissionStatusTextId = R.id.tvCommissionStatus

private val ContractCreateTextId = R.id.tvContractCreate

private val ContractIdTextId = R.id.tvContractId

/**
 * Only the view is looked up here, and the price is formatted wherever the text is set.
 */
private val ContractPriceTextId = R.id.tvContractPrice

private val ContractStatusTextId = R.id.tvContractStatus

/**
 * This id is separate from UserIdTextId and IdCopyTextId, so changing one lookup leaves the other
 * two unaffected.
 */
private val IdTextId = R.id.tvId

/**
 * This lookup returns the plain TextView type, so callers needing more specific widget APIs must
 * cast again.
 */
fun Activity.findWechatNicknameText(): TextView? = (this as ViewFinder).findView(this, WechatNicknameTextId) as TextView?

fun Fragment.findWechatNicknameText(): TextView? = (this as ViewFinder).findView(this, WechatNicknameTextId) as TextView?

fun ViewFinder.findWechatNicknameText(): TextView? = findView(this, WechatNicknameTextId) as TextView?

fun Activity.findCloseReasonText(): TextView? = (this as ViewFinder).findView(this, CloseReasonTextId) as TextView?

fun Fragment.findCloseReasonText(): TextView? = (this as ViewFinder).findView(this, CloseReasonTextId) as TextView?

fun ViewFinder.findCloseReasonText(): TextView? = findView(this, CloseReasonTextId) as TextView?

fun Activity.findCloseTimeText(): TextView? = (this as ViewFinder).findView(this, CloseTimeTextId) as TextView?

fun Fragment.findCloseTimeText(): TextView? = (this as ViewFinder).findView(this, CloseTimeTextId) as TextView?

fun ViewFinder.findCloseTimeText(): TextView? = findView(this, CloseTimeTextId) as TextView?

fun Activity.findCommissionStatusText(): TextView? = (this as ViewFinder).findView(this, CommissionStatusTextId) as TextView?

fun Fragment.findCommissionStatusText(): TextView? = (this as ViewFinder).findView(this, CommissionStatusTextId) as TextView?

fun ViewFinder.findCommissionStatusText(): TextView? = findView(this, CommissionStatusTextId) as TextView?

fun Activity.findContractCreateText(): TextView? = (this as ViewFinder).findView(this, ContractCreateTextId) as TextView?

fun Fragment.findContractCreateText(): TextView? = (this as ViewFinder).findView(this, ContractCreateTextId) as TextView?

fun ViewFinder.findContractCreateText(): TextView? = findView(this, ContractCreateTextId) as TextView?

fun Activity.findContractIdText(): TextView? = (this as ViewFinder).findView(this, ContractIdTextId) as TextView?

fun Fragment.findContractIdText(): TextView? = (this as ViewFinder).findView(this, ContractIdTextId) as TextView?

fun ViewFinder.findContractIdText(): TextView? = findView(this, ContractIdTextId) as TextView?

fun Activity.findContractPriceText(): TextView? = (this as ViewFinder).findView(this, ContractPriceTextId) as TextView?

fun Fragment.findContractPriceText(): TextView? = (this as ViewFinder).findView(this, ContractPriceTextId) as TextView?

fun ViewFinder.findContractPriceText(): TextView? = findView(this, ContractPriceTextId) as TextView?

fun Activity.findContractStatusText(): TextView? = (this as ViewFinder).findView(this, ContractStatusTextId) as TextView?

fun Fragment.findContractStatusText(): TextView? = (this as ViewFinder).findView(this, ContractStatusTextId) as TextView?

fun ViewFinder.findContractStatusText(): TextView? = findView(this, ContractStatusTextId) as TextView?

fun Activity.findIdText(): TextView? = (this as ViewFinder).findView(this, IdTextId) as TextView?

fun Fragment.findIdText(): TextView? = (this as ViewFinder).findView(this, IdTextId) as TextView?

fun ViewFinder.findIdText(): TextView? = findView(this, IdTextId) as TextView?
