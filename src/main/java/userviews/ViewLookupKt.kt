package userviews

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

import app.view.host.ViewFinder

/**
 * Every Activity getter in this file casts the receiver to ViewFinder unchecked, so calling one on
 * an Activity that does not implement ViewFinder throws ClassCastException at the cast, before any
 * lookup runs. The lookup is repeated on each property read; nothing here caches the result, so
 * callers that touch a view often may want to keep it in a local.
 */
val Activity.llRightIconText: TextView
    get() {
        // The receiver is passed twice, once as the ViewFinder doing the lookup and once as the
        // host argument, so findView can see the concrete Activity or Fragment instance. The
        // declared return type TextView is what findView is asked to produce; if the layout's view
        // under this id is of another class, the mismatch surfaces at runtime, not at compile
        // time.
        return (this as ViewFinder).findView(this, R.id.llRightIconText)
    }

/**
 * Fragment getters follow the same cast as the Activity ones: a Fragment that does not implement
 * ViewFinder fails with ClassCastException on the first access of any of these properties. Whether
 * a view is available also depends on when in the Fragment's lifecycle the property is read, which
 * these getters do not check.
 */
val Fragment.tv_career: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_career)
    }

val Activity.ivAuthStatus: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivAuthStatus)
    }

/**
 * The same property name is declared three times, for Activity, Fragment and ViewFinder receivers.
 * Kotlin picks the most specific extension for the static type at the call site, so a class that
 * is both an Activity and a ViewFinder resolves to the Activity version; both versions end in the
 * same findView call with the same id.
 */
val Fragment.llRightIconText: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.llRightIconText)
    }

/**
 * ViewFinder receivers need no cast, so these getters are the only ones here that cannot fail on
 * the cast itself; any failure comes from findView or from the returned view not matching the
 * declared type.
 */
val ViewFinder.flLogout: BLFrameLayout
    get() {
        return findView(this, R.id.flLogout)
    }

val ViewFinder.tv_career: TextView
    get() {
        return findView(this, R.id.tv_career)
    }

val ViewFinder.llRightIconText: TextView
    get() {
        return findView(this, R.id.llRightIconText)
    }

val Fragment.ivAuthStatus: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivAuthStatus)
    }

val Activity.tv_check_in: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_check_in)
    }

val ViewFinder.ivAuthStatus: ImageView
    get() {
        return findView(this, R.id.ivAuthStatus)
    }

val Activity.llTaskCenter: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llTaskCenter)
    }

val Fragment.tv_check_in: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_check_in)
    }

val Activity.ivInvite: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivInvite)
    }

val Fragment.llTaskCenter: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llTaskCenter)
    }

val ViewFinder.tv_check_in: TextView
    get() {
        return findView(this, R.id.tv_check_in)
    }

val Fragment.ivInvite: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivInvite)
    }

val ViewFinder.llTaskCenter: LinearLayout
    get() {
        return findView(this, R.id.llTaskCenter)
    }

val Activity.tv_intro: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_intro)
    }

val ViewFinder.ivInvite: ImageView
    get() {
        return findView(this, R.id.ivInvite)
    }

val Activity.ll_info_line: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_info_line)
    }

val Fragment.tv_intro: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_intro)
    }

val Activity.ivStarLevel1: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel1)
    }

val Fragment.ll_info_line: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_info_line)
    }

val ViewFinder.tv_intro: TextView
    get() {
        return findView(this, R.id.tv_intro)
    }

val Fragment.ivStarLevel1: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel1)
    }

val ViewFinder.ll_info_line: LinearLayout
    get() {
        return findView(this, R.id.ll_info_line)
    }

val Activity.tv_land_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_land_num)
    }

val ViewFinder.ivStarLevel1: ImageView
    get() {
        return findView(this, R.id.ivStarLevel1)
    }

val Activity.ll_land_num: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_land_num)
    }

val Fragment.tv_land_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_land_num)
    }

val Activity.ivStarLevel2: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel2)
    }

val Fragment.ll_land_num: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_land_num)
    }

val ViewFinder.tv_land_num: TextView
    get() {
        return findView(this, R.id.tv_land_num)
    }

val Fragment.ivStarLevel2: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel2)
    }

val ViewFinder.ll_land_num: LinearLayout
    get() {
        return findView(this, R.id.ll_land_num)
    }

/**
 * This getter and its Fragment and ViewFinder twins declare MediumBoldTextView rather than
 * TextView; all three must keep the same type, otherwise the result would depend on which receiver
 * was used at the call site.
 */
val Activity.tv_mark: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_mark)
    }

val ViewFinder.ivStarLevel2: ImageView
    get() {
        return findView(this, R.id.ivStarLevel2)
    }

val Activity.ll_login_infor: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_login_infor)
    }

val Fragment.tv_mark: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_mark)
    }

val Activity.ivStarLevel3: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel3)
    }

val Fragment.ll_login_infor: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_login_infor)
    }

val ViewFinder.tv_mark: MediumBoldTextView
    get() {
        return findView(this, R.id.tv_mark)
    }

val Fragment.ivStarLevel3: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel3)
    }

val ViewFinder.ll_login_infor: LinearLayout
    get() {
        return findView(this, R.id.ll_login_infor)
    }

/**
 * Declared as IconTextView; the Activity, Fragment and ViewFinder variants for this id all use
 * that type and should be changed together.
 */
val Activity.tv_modify_user_info: IconTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_modify_user_info)
    }

val ViewFinder.ivStarLevel3: ImageView
    get() {
        return findView(this, R.id.ivStarLevel3)
    }

val Activity.ll_regional_ranking: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_regional_ranking)
    }

val Fragment.tv_modify_user_info: IconTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_modify_user_info)
    }

val Activity.ivStarLevel4: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel4)
    }

val Fragment.ll_regional_ranking: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_regional_ranking)
    }

val ViewFinder.tv_modify_user_info: IconTextView
    get() {
        return findView(this, R.id.tv_modify_user_info)
    }

val Fragment.ivStarLevel4: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel4)
    }

val ViewFinder.ll_regional_ranking: LinearLayout
    get() {
        return findView(this, R.id.ll_regional_ranking)
    }

val Activity.tv_phone: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_phone)
    }

val ViewFinder.ivStarLevel4: ImageView
    get() {
        return findView(this, R.id.ivStarLevel4)
    }

val Activity.ll_server_num: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_server_num)
    }

val Fragment.tv_phone: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_phone)
    }

val Activity.ivStarLevel5: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel5)
    }

val Fragment.ll_server_num: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.ll_server_num)
    }

val ViewFinder.tv_phone: TextView
    get() {
        return findView(this, R.id.tv_phone)
    }

val Fragment.ivStarLevel5: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivStarLevel5)
    }

val ViewFinder.ll_server_num: LinearLayout
    get() {
        return findView(this, R.id.ll_server_num)
    }

val Activity.tv_phone_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_phone_num)
    }

val ViewFinder.ivStarLevel5: ImageView
    get() {
        return findView(this, R.id.ivStarLevel5)
    }

val Activity.regional_ranking: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.regional_ranking)
    }

val Fragment.tv_phone_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_phone_num)
    }

val Activity.ivVip: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivVip)
    }

val Fragment.regional_ranking: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.regional_ranking)
    }

val ViewFinder.tv_phone_num: TextView
    get() {
        return findView(this, R.id.tv_phone_num)
    }

val Fragment.ivVip: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.ivVip)
    }

val ViewFinder.regional_ranking: MediumBoldTextView
    get() {
        return findView(this, R.id.regional_ranking)
    }

val Activity.tv_relationship: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_relationship)
    }

val ViewFinder.ivVip: ImageView
    get() {
        return findView(this, R.id.ivVip)
    }

/**
 * RecyclerView comes from androidx, so the view under this id must be that class and not a
 * similarly named one, or the typed return will not match at runtime.
 */
val Activity.rv_section: RecyclerView
    get() {
        return (this as ViewFinder).findView(this, R.id.rv_section)
    }

val Fragment.tv_relationship: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_relationship)
    }

val Activity.iv_check_in: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_check_in)
    }

val Fragment.rv_section: RecyclerView
    get() {
        return (this as ViewFinder).findView(this, R.id.rv_section)
    }

val ViewFinder.tv_relationship: TextView
    get() {
        return findView(this, R.id.tv_relationship)
    }

/**
 * BL layouts from the background library are declared here by their concrete class; swapping the
 * layout element to a plain ConstraintLayout would leave this declared type out of step with the
 * view found under the id.
 */
val Activity.bcl_check_in: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bcl_check_in)
    }

val Fragment.iv_check_in: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_check_in)
    }

val ViewFinder.rv_section: RecyclerView
    get() {
        return findView(this, R.id.rv_section)
    }

val Activity.tv_server_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_server_num)
    }

val Fragment.bcl_check_in: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bcl_check_in)
    }

val ViewFinder.iv_check_in: ImageView
    get() {
        return findView(this, R.id.iv_check_in)
    }

val Activity.tool_bar: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tool_bar)
    }

val Fragment.tv_server_num: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_server_num)
    }

val ViewFinder.bcl_check_in: BLConstraintLayout
    get() {
        return findView(this, R.id.bcl_check_in)
    }

val Activity.iv_header: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_header)
    }

val Fragment.tool_bar: MediumBoldTextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tool_bar)
    }

val ViewFinder.tv_server_num: TextView
    get() {
        return findView(this, R.id.tv_server_num)
    }

val Activity.bl_left: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bl_left)
    }

val Fragment.iv_header: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_header)
    }

val ViewFinder.tool_bar: MediumBoldTextView
    get() {
        return findView(this, R.id.tool_bar)
    }

val Fragment.bl_left: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bl_left)
    }

val ViewFinder.iv_header: ImageView
    get() {
        return findView(this, R.id.iv_header)
    }

/**
 * tvCareer and tv_career are separate ids with separate getters; renaming one in the layout does
 * not affect the other.
 */
val Activity.tvCareer: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvCareer)
    }

val ViewFinder.bl_left: BLConstraintLayout
    get() {
        return findView(this, R.id.bl_left)
    }

val Activity.iv_left_image: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_left_image)
    }

val Fragment.tvCareer: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvCareer)
    }

val Activity.bl_left_top: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bl_left_top)
    }

val Fragment.iv_left_image: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_left_image)
    }

val ViewFinder.tvCareer: TextView
    get() {
        return findView(this, R.id.tvCareer)
    }

val Fragment.bl_left_top: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.bl_left_top)
    }

val ViewFinder.iv_left_image: ImageView
    get() {
        return findView(this, R.id.iv_left_image)
    }

val Activity.tvCareerInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvCareerInfor)
    }

val ViewFinder.bl_left_top: BLConstraintLayout
    get() {
        return findView(this, R.id.bl_left_top)
    }

val Activity.iv_phone: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_phone)
    }

val Fragment.tvCareerInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvCareerInfor)
    }

val Activity.btnEditPersonInfor1: Button
    get() {
        return (this as ViewFinder).findView(this, R.id.btnEditPersonInfor1)
    }

val Fragment.iv_phone: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_phone)
    }

val ViewFinder.tvCareerInfor: TextView
    get() {
        return findView(this, R.id.tvCareerInfor)
    }

val Fragment.btnEditPersonInfor1: Button
    get() {
        return (this as ViewFinder).findView(this, R.id.btnEditPersonInfor1)
    }

val ViewFinder.iv_phone: ImageView
    get() {
        return findView(this, R.id.iv_phone)
    }

val Activity.tvEditPersonInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvEditPersonInfor)
    }

val ViewFinder.btnEditPersonInfor1: Button
    get() {
        return findView(this, R.id.btnEditPersonInfor1)
    }

val Activity.iv_right_image: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_right_image)
    }

val Fragment.tvEditPersonInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvEditPersonInfor)
    }

val Activity.clCareer: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clCareer)
    }

val Fragment.iv_right_image: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.iv_right_image)
    }

val ViewFinder.tvEditPersonInfor: TextView
    get() {
        return findView(this, R.id.tvEditPersonInfor)
    }

val Fragment.clCareer: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clCareer)
    }

val ViewFinder.iv_right_image: ImageView
    get() {
        return findView(this, R.id.iv_right_image)
    }

val Activity.tvPerProfile: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvPerProfile)
    }

val Activity.llCoupon: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llCoupon)
    }

val Fragment.tvPerProfile: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvPerProfile)
    }

val ViewFinder.clCareer: BLConstraintLayout
    get() {
        return findView(this, R.id.clCareer)
    }

val Activity.clInviteUser: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clInviteUser)
    }

val Fragment.llCoupon: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llCoupon)
    }

val ViewFinder.tvPerProfile: TextView
    get() {
        return findView(this, R.id.tvPerProfile)
    }

val Fragment.clInviteUser: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clInviteUser)
    }

val ViewFinder.llCoupon: LinearLayout
    get() {
        return findView(this, R.id.llCoupon)
    }

val Activity.tvPerProfileInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvPerProfileInfor)
    }

val ViewFinder.clInviteUser: BLConstraintLayout
    get() {
        return findView(this, R.id.clInviteUser)
    }

val Activity.llPublishHouse: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llPublishHouse)
    }

val Fragment.tvPerProfileInfor: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvPerProfileInfor)
    }

/**
 * The name starts with cl but the declared type is BLLinearLayout; the type, not the prefix, is
 * what the lookup must match, and the ViewFinder version below keeps the same type.
 */
val Activity.clPublishHouse: BLLinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clPublishHouse)
    }

val Fragment.llPublishHouse: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llPublishHouse)
    }

val ViewFinder.tvPerProfileInfor: TextView
    get() {
        return findView(this, R.id.tvPerProfileInfor)
    }

val Fragment.clPublishHouse: BLLinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clPublishHouse)
    }

val ViewFinder.llPublishHouse: LinearLayout
    get() {
        return findView(this, R.id.llPublishHouse)
    }

val Activity.tvStarLevelDetail: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvStarLevelDetail)
    }

val Activity.llRightIcon: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llRightIcon)
    }

val Fragment.tvStarLevelDetail: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvStarLevelDetail)
    }

val ViewFinder.clPublishHouse: BLLinearLayout
    get() {
        return findView(this, R.id.clPublishHouse)
    }

val Activity.clStarLevel: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clStarLevel)
    }

val Fragment.llRightIcon: LinearLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.llRightIcon)
    }

val ViewFinder.tvStarLevelDetail: TextView
    get() {
        return findView(this, R.id.tvStarLevelDetail)
    }

val Fragment.clStarLevel: BLConstraintLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.clStarLevel)
    }

val ViewFinder.llRightIcon: LinearLayout
    get() {
        return findView(this, R.id.llRightIcon)
    }

val Activity.tvStarLevelTitle: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvStarLevelTitle)
    }

val ViewFinder.clStarLevel: BLConstraintLayout
    get() {
        return findView(this, R.id.clStarLevel)
    }

/**
 * Despite the llRightIcon prefix this id is typed as ImageView, while llRightIcon is a
 * LinearLayout and llRightIconText is a TextView; the three are distinct ids and each keeps its
 * own type.
 */
val Activity.llRightIconImg: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.llRightIconImg)
    }

val Fragment.tvStarLevelTitle: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tvStarLevelTitle)
    }

val Activity.flLogout: BLFrameLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.flLogout)
    }

val Fragment.llRightIconImg: ImageView
    get() {
        return (this as ViewFinder).findView(this, R.id.llRightIconImg)
    }

val ViewFinder.tvStarLevelTitle: TextView
    get() {
        return findView(this, R.id.tvStarLevelTitle)
    }

val Fragment.flLogout: BLFrameLayout
    get() {
        return (this as ViewFinder).findView(this, R.id.flLogout)
    }

val ViewFinder.llRightIconImg: ImageView
    get() {
        return findView(this, R.id.llRightIconImg)
    }

/**
 * This Activity getter for tv_career was declared away from its Fragment and ViewFinder twins but
 * behaves the same way; when changing the id or type, update all three declarations.
 */
val Activity.tv_career: TextView
    get() {
        return (this as ViewFinder).findView(this, R.id.tv_career)
    }
