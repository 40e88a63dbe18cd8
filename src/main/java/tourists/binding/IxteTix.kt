package tourists.binding

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.tourists.R

/**
 * Every property in this file comes in three forms. The Activity and Fragment forms cast the
 * receiver to ViewFinder and throw ClassCastException when it does not implement it. The
 * ViewFinder form calls findView directly.
 */
val Activity.clChat: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clChat)

/**
 * The cast is on the Fragment, not its Activity, so the Fragment class itself must implement
 * ViewFinder.
 */
val Fragment.clChat: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clChat)

val ViewFinder.clChat: BLConstraintLayout
    get() = findView(this, R.id.clChat)

/**
 * Each access runs a fresh lookup, with no caching, so code that touches the same view repeatedly
 * in a loop or bind call should keep a reference.
 */
val Activity.clChatInfo: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clChatInfo)

val Fragment.clChatInfo: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clChatInfo)

val ViewFinder.clChatInfo: BLConstraintLayout
    get() = findView(this, R.id.clChatInfo)

val Activity.clRecord: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clRecord)

val Fragment.clRecord: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clRecord)

val ViewFinder.clRecord: BLConstraintLayout
    get() = findView(this, R.id.clRecord)

/**
 * The ids resolve through this module's R class, so the layout holding each id must come from this
 * module.
 */
val Activity.ivDataStatistics: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivDataStatistics)

val Fragment.ivDataStatistics: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivDataStatistics)

val ViewFinder.ivDataStatistics: ImageView
    get() = findView(this, R.id.ivDataStatistics)

val Activity.ivTopImg: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivTopImg)

val Fragment.ivTopImg: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivTopImg)

val ViewFinder.ivTopImg: ImageView
    get() = findView(this, R.id.ivTopImg)

val Activity.llBalance: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llBalance)

val Fragment.llBalance: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llBalance)

val ViewFinder.llBalance: BLLinearLayout
    get() = findView(this, R.id.llBalance)

/**
 * The declared type is BLTextView even though the name starts with ll, so callers get text view
 * members, not layout members.
 */
val Activity.llDownloadWechatQrCode: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.llDownloadWechatQrCode)

val Fragment.llDownloadWechatQrCode: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.llDownloadWechatQrCode)

val ViewFinder.llDownloadWechatQrCode: BLTextView
    get() = findView(this, R.id.llDownloadWechatQrCode)

val Activity.llProfitRate: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llProfitRate)

val Fragment.llProfitRate: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llProfitRate)

val ViewFinder.llProfitRate: BLLinearLayout
    get() = findView(this, R.id.llProfitRate)

/**
 * The declared return types come from the base widget package. Changing a view's class in the
 * layout means changing the matching three declarations here as well.
 */
val Activity.tvBalance: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvBalance)

val Fragment.tvBalance: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvBalance)

val ViewFinder.tvBalance: MediumBoldTextView
    get() = findView(this, R.id.tvBalance)

val Activity.tvDealCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealCount)

val Fragment.tvDealCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvDealCount)

val ViewFinder.tvDealCount: MediumBoldTextView
    get() = findView(this, R.id.tvDealCount)

val Activity.tvEarnCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvEarnCount)

val Fragment.tvEarnCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvEarnCount)

val ViewFinder.tvEarnCount: MediumBoldTextView
    get() = findView(this, R.id.tvEarnCount)

val Activity.tvProfitRateTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvProfitRateTitle)

val Fragment.tvProfitRateTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvProfitRateTitle)

val ViewFinder.tvProfitRateTitle: MediumBoldTextView
    get() = findView(this, R.id.tvProfitRateTitle)

val Activity.tvScroll: VerticalScrollTextView
    get() = (this as ViewFinder).findView(this, R.id.tvScroll)

val Fragment.tvScroll: VerticalScrollTextView
    get() = (this as ViewFinder).findView(this, R.id.tvScroll)

val ViewFinder.tvScroll: VerticalScrollTextView
    get() = findView(this, R.id.tvScroll)

/**
 * The same id is exposed for all three receivers. Renaming the id means changing all three
 * getters, or the build fails at R.id.
 */
val Activity.tvShareMiniProgram: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvShareMiniProgram)

val Fragment.tvShareMiniProgram: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvShareMiniProgram)

val ViewFinder.tvShareMiniProgram: BLTextView
    get() = findView(this, R.id.tvShareMiniProgram)

val Activity.tvValidWxCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvValidWxCount)

val Fragment.tvValidWxCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvValidWxCount)

val ViewFinder.tvValidWxCount: MediumBoldTextView
    get() = findView(this, R.id.tvValidWxCount)

val Activity.tvWxCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvWxCount)

val Fragment.tvWxCount: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvWxCount)

val ViewFinder.tvWxCount: MediumBoldTextView
    get() = findView(this, R.id.tvWxCount)
