package app.viewfinder

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder; the cast fails otherwise.
val Activity.llBottomButtons: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llBottomButtons) as BLLinearLayout }
/**
 * The ViewFinder receiver is passed both as the finder and as the lookup root, so the view must be
 * reachable from that same object.
 */
val ViewFinder.llBottomButtons: BLLinearLayout
    get() = this.find(this, R.id.llBottomButtons) as BLLinearLayout
/**
 * Same cast as the Activity variant: a Fragment that does not implement ViewFinder throws
 * ClassCastException on first access, not at compile time.
 */
val Fragment.llBottomButtons: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llBottomButtons) as BLLinearLayout }
/**
 * Each access repeats the lookup and the cast; nothing is cached here, so a caller reading a view
 * in a loop should hold it in a local.
 */
val Activity.tvTitle: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvTitle) as TextView }
val ViewFinder.tvTitle: TextView
    get() = this.find(this, R.id.tvTitle) as TextView
val Fragment.tvTitle: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvTitle) as TextView }
val Activity.llCommute: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llCommute) as BLLinearLayout }
val ViewFinder.llCommute: BLLinearLayout
    get() = this.find(this, R.id.llCommute) as BLLinearLayout
val Fragment.llCommute: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llCommute) as BLLinearLayout }
/**
 * The id name is used exactly as declared in the layout; renaming the property does not rename the
 * resource.
 */
val Activity.tv_activity_one: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_activity_one) as TextView }
val ViewFinder.tv_activity_one: TextView
    get() = this.find(this, R.id.tv_activity_one) as TextView
val Fragment.tv_activity_one: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_activity_one) as TextView }
/**
 * Declared as ConstraintLayout, so a layout that swaps this id to another ViewGroup type fails
 * with ClassCastException at the cast, not at inflation.
 */
val Activity.llHead: ConstraintLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llHead) as ConstraintLayout }
val ViewFinder.llHead: ConstraintLayout
    get() = this.find(this, R.id.llHead) as ConstraintLayout
val Fragment.llHead: ConstraintLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llHead) as ConstraintLayout }
val Activity.tv_activity_two: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_activity_two) as TextView }
val ViewFinder.tv_activity_two: TextView
    get() = this.find(this, R.id.tv_activity_two) as TextView
val Fragment.tv_activity_two: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_activity_two) as TextView }
val Activity.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llPerMoney) as BLLinearLayout }
val ViewFinder.llPerMoney: BLLinearLayout
    get() = this.find(this, R.id.llPerMoney) as BLLinearLayout
val Fragment.llPerMoney: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llPerMoney) as BLLinearLayout }
val Activity.tv_desc: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_desc) as TextView }
val ViewFinder.tv_desc: TextView
    get() = this.find(this, R.id.tv_desc) as TextView
val Fragment.tv_desc: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_desc) as TextView }
val Activity.llPriceHalf: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llPriceHalf) as BLLinearLayout }
val ViewFinder.llPriceHalf: BLLinearLayout
    get() = this.find(this, R.id.llPriceHalf) as BLLinearLayout
val Fragment.llPriceHalf: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llPriceHalf) as BLLinearLayout }
/**
 * The cast targets the background-library subclass; a plain TextView under this id would fail the
 * cast even though it renders the same.
 */
val Activity.tv_exclusive_house: BLTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_exclusive_house) as BLTextView }
val ViewFinder.tv_exclusive_house: BLTextView
    get() = this.find(this, R.id.tv_exclusive_house) as BLTextView
val Fragment.tv_exclusive_house: BLTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_exclusive_house) as BLTextView }
val Activity.llShortRent: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llShortRent) as BLLinearLayout }
val ViewFinder.llShortRent: BLLinearLayout
    get() = this.find(this, R.id.llShortRent) as BLLinearLayout
val Fragment.llShortRent: BLLinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.llShortRent) as BLLinearLayout }
val Activity.tv_house_price: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_house_price) as TextView }
val ViewFinder.tv_house_price: TextView
    get() = this.find(this, R.id.tv_house_price) as TextView
val Fragment.tv_house_price: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_house_price) as TextView }
/**
 * LabelsRow comes from the base widget module; the cast only holds while the layout inflates that
 * exact class or a subclass.
 */
val Activity.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).let { it.find(it, R.id.ll_house_labels) as LabelsRow }
val ViewFinder.ll_house_labels: LabelsRow
    get() = this.find(this, R.id.ll_house_labels) as LabelsRow
val Fragment.ll_house_labels: LabelsRow
    get() = (this as ViewFinder).let { it.find(it, R.id.ll_house_labels) as LabelsRow }
val Activity.tv_provider: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_provider) as TextView }
val ViewFinder.tv_provider: TextView
    get() = this.find(this, R.id.tv_provider) as TextView
val Fragment.tv_provider: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_provider) as TextView }
val Activity.ll_title: LinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.ll_title) as LinearLayout }
val ViewFinder.ll_title: LinearLayout
    get() = this.find(this, R.id.ll_title) as LinearLayout
val Fragment.ll_title: LinearLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.ll_title) as LinearLayout }
val Activity.tv_publish_time: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_publish_time) as TextView }
val ViewFinder.tv_publish_time: TextView
    get() = this.find(this, R.id.tv_publish_time) as TextView
val Fragment.tv_publish_time: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_publish_time) as TextView }
val Activity.tvCommute: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvCommute) as TextView }
val ViewFinder.tvCommute: TextView
    get() = this.find(this, R.id.tvCommute) as TextView
val Fragment.tvCommute: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvCommute) as TextView }
val Activity.tv_second_title: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_second_title) as TextView }
val ViewFinder.tv_second_title: TextView
    get() = this.find(this, R.id.tv_second_title) as TextView
val Fragment.tv_second_title: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_second_title) as TextView }
/**
 * Cast is non-null, so if find returns null because the id is absent from the current layout, the
 * access throws instead of yielding null.
 */
val Activity.tvMask: BLTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvMask) as BLTextView }
val ViewFinder.tvMask: BLTextView
    get() = this.find(this, R.id.tvMask) as BLTextView
val Fragment.tvMask: BLTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvMask) as BLTextView }
/**
 * Barrier is a ConstraintLayout helper, not a visible view; it is still looked up and cast like
 * the others.
 */
val Activity.barrier: Barrier
    get() = (this as ViewFinder).let { it.find(it, R.id.barrier) as Barrier }
val ViewFinder.barrier: Barrier
    get() = this.find(this, R.id.barrier) as Barrier
val Fragment.barrier: Barrier
    get() = (this as ViewFinder).let { it.find(it, R.id.barrier) as Barrier }
/**
 * BltTextView and BLTextView are different classes; the declared type must match what the layout
 * inflates for each id.
 */
val Activity.tv_sublet_label: BltTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_sublet_label) as BltTextView }
val ViewFinder.tv_sublet_label: BltTextView
    get() = this.find(this, R.id.tv_sublet_label) as BltTextView
val Fragment.tv_sublet_label: BltTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_sublet_label) as BltTextView }
val Activity.tvPerMoney: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPerMoney) as TextView }
val ViewFinder.tvPerMoney: TextView
    get() = this.find(this, R.id.tvPerMoney) as TextView
val Fragment.tvPerMoney: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPerMoney) as TextView }
val Activity.barrierBottom: Barrier
    get() = (this as ViewFinder).let { it.find(it, R.id.barrierBottom) as Barrier }
val ViewFinder.barrierBottom: Barrier
    get() = this.find(this, R.id.barrierBottom) as Barrier
val Fragment.barrierBottom: Barrier
    get() = (this as ViewFinder).let { it.find(it, R.id.barrierBottom) as Barrier }
val Activity.tv_subway_desc: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_subway_desc) as TextView }
val ViewFinder.tv_subway_desc: TextView
    get() = this.find(this, R.id.tv_subway_desc) as TextView
val Fragment.tv_subway_desc: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_subway_desc) as TextView }
val Activity.tvPriceHalf: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPriceHalf) as TextView }
val ViewFinder.tvPriceHalf: TextView
    get() = this.find(this, R.id.tvPriceHalf) as TextView
val Fragment.tvPriceHalf: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPriceHalf) as TextView }
/**
 * The container is cast to the background-library ConstraintLayout, so code needing BL-specific
 * methods depends on this exact type.
 */
val Activity.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.cl_container) as BLConstraintLayout }
val ViewFinder.cl_container: BLConstraintLayout
    get() = this.find(this, R.id.cl_container) as BLConstraintLayout
val Fragment.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.cl_container) as BLConstraintLayout }
/**
 * tv_title and tvTitle are separate ids with different declared types; picking the wrong one fails
 * the cast or reaches a different view.
 */
val Activity.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_title) as MediumBoldTextView }
val ViewFinder.tv_title: MediumBoldTextView
    get() = this.find(this, R.id.tv_title) as MediumBoldTextView
val Fragment.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tv_title) as MediumBoldTextView }
val Activity.tvPriceUnit: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPriceUnit) as TextView }
val ViewFinder.tvPriceUnit: TextView
    get() = this.find(this, R.id.tvPriceUnit) as TextView
val Fragment.tvPriceUnit: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvPriceUnit) as TextView }
val Activity.flHelpRentersFindHouses: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.flHelpRentersFindHouses) as FrameLayout }
val ViewFinder.flHelpRentersFindHouses: FrameLayout
    get() = this.find(this, R.id.flHelpRentersFindHouses) as FrameLayout
val Fragment.flHelpRentersFindHouses: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.flHelpRentersFindHouses) as FrameLayout }
/**
 * Despite the tv prefix, this id is cast to a BLFrameLayout, so TextView methods are not available
 * through it.
 */
val Activity.tvSendTiktok: BLFrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendTiktok) as BLFrameLayout }
val ViewFinder.tvSendTiktok: BLFrameLayout
    get() = this.find(this, R.id.tvSendTiktok) as BLFrameLayout
val Fragment.tvSendTiktok: BLFrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendTiktok) as BLFrameLayout }
/**
 * Guideline is a ConstraintLayout helper; reading it here does not by itself change its position.
 */
val Activity.guideline: Guideline
    get() = (this as ViewFinder).let { it.find(it, R.id.guideline) as Guideline }
val ViewFinder.guideline: Guideline
    get() = this.find(this, R.id.guideline) as Guideline
val Fragment.guideline: Guideline
    get() = (this as ViewFinder).let { it.find(it, R.id.guideline) as Guideline }
/**
 * The "2" variant is cast to a plain FrameLayout rather than BLFrameLayout, so the two send
 * buttons do not share a type.
 */
val Activity.tvSendTiktok2: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendTiktok2) as FrameLayout }
val ViewFinder.tvSendTiktok2: FrameLayout
    get() = this.find(this, R.id.tvSendTiktok2) as FrameLayout
val Fragment.tvSendTiktok2: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendTiktok2) as FrameLayout }
val Activity.iv_brand_label: ImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_brand_label) as ImageView }
val ViewFinder.iv_brand_label: ImageView
    get() = this.find(this, R.id.iv_brand_label) as ImageView
val Fragment.iv_brand_label: ImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_brand_label) as ImageView }
/**
 * Like tvSendTiktok, this is a BLFrameLayout container rather than a TextView.
 */
val Activity.tvSendWechat: BLFrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendWechat) as BLFrameLayout }
val ViewFinder.tvSendWechat: BLFrameLayout
    get() = this.find(this, R.id.tvSendWechat) as BLFrameLayout
val Fragment.tvSendWechat: BLFrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendWechat) as BLFrameLayout }
/**
 * RoundedImageView from the base UI library; a plain ImageView under this id would fail the cast.
 */
val Activity.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_house_image) as RoundedImageView }
val ViewFinder.iv_house_image: RoundedImageView
    get() = this.find(this, R.id.iv_house_image) as RoundedImageView
val Fragment.iv_house_image: RoundedImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_house_image) as RoundedImageView }
/**
 * Plain FrameLayout, unlike tvSendWechat, which is cast to BLFrameLayout.
 */
val Activity.tvSendWechat2: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendWechat2) as FrameLayout }
val ViewFinder.tvSendWechat2: FrameLayout
    get() = this.find(this, R.id.tvSendWechat2) as FrameLayout
val Fragment.tvSendWechat2: FrameLayout
    get() = (this as ViewFinder).let { it.find(it, R.id.tvSendWechat2) as FrameLayout }
/**
 * The id is spelled as in the layout resource and must stay so for the R reference to resolve.
 */
val Activity.iv_vedio: ImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_vedio) as ImageView }
val ViewFinder.iv_vedio: ImageView
    get() = this.find(this, R.id.iv_vedio) as ImageView
val Fragment.iv_vedio: ImageView
    get() = (this as ViewFinder).let { it.find(it, R.id.iv_vedio) as ImageView }
val Activity.tvShortRent: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvShortRent) as TextView }
val ViewFinder.tvShortRent: TextView
    get() = this.find(this, R.id.tvShortRent) as TextView
val Fragment.tvShortRent: TextView
    get() = (this as ViewFinder).let { it.find(it, R.id.tvShortRent) as TextView }
