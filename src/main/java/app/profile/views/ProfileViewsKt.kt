package app.profile.views

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Despite the Ll prefix, the view under llRightIconText must be a TextView. A LinearLayout there
 * throws ClassCastException.
 */
fun View.findLlRightIconText(): TextView? {
    return findViewById(R.id.llRightIconText)
}

fun View.findLlTaskCenter(): LinearLayout? {
    return findViewById(R.id.llTaskCenter)
}

fun View.findLlInfoLine(): LinearLayout? {
    return findViewById(R.id.ll_info_line)
}

fun View.findLlLandNum(): LinearLayout? {
    return findViewById(R.id.ll_land_num)
}

fun View.findLlLoginInfor(): LinearLayout? {
    return findViewById(R.id.ll_login_infor)
}

fun View.findLlRegionalRanking(): LinearLayout? {
    return findViewById(R.id.ll_regional_ranking)
}

fun View.findLlServerNum(): LinearLayout? {
    return findViewById(R.id.ll_server_num)
}

/**
 * MediumBoldTextView comes from com.gardevik.base.widget. The id regional_ranking is separate from
 * ll_regional_ranking at findLlRegionalRanking.
 */
fun View.findRegionalRanking(): MediumBoldTextView? {
    return findViewById(R.id.regional_ranking)
}

fun View.findRvSection(): RecyclerView? {
    return findViewById(R.id.rv_section)
}

/**
 * tool_bar must be a MediumBoldTextView. A toolbar widget under this id would fail the cast.
 */
fun View.findToolBar(): MediumBoldTextView? {
    return findViewById(R.id.tool_bar)
}

/**
 * tvCareer and tv_career are different ids. findTvCareerAlt looks up the underscored one.
 */
fun View.findTvCareer(): TextView? {
    return findViewById(R.id.tvCareer)
}

fun View.findTvCareerInfor(): TextView? {
    return findViewById(R.id.tvCareerInfor)
}

fun View.findTvEditPersonInfor(): TextView? {
    return findViewById(R.id.tvEditPersonInfor)
}

fun View.findTvPerProfile(): TextView? {
    return findViewById(R.id.tvPerProfile)
}

fun View.findTvPerProfileInfor(): TextView? {
    return findViewById(R.id.tvPerProfileInfor)
}

fun View.findTvStarLevelDetail(): TextView? {
    return findViewById(R.id.tvStarLevelDetail)
}

fun View.findTvStarLevelTitle(): TextView? {
    return findViewById(R.id.tvStarLevelTitle)
}

/**
 * Looks up tv_career, not tvCareer, so both may exist in one layout and return different views.
 */
fun View.findTvCareerAlt(): TextView? {
    return findViewById(R.id.tv_career)
}

fun View.findTvCheckIn(): TextView? {
    return findViewById(R.id.tv_check_in)
}

fun View.findTvIntro(): TextView? {
    return findViewById(R.id.tv_intro)
}

fun View.findTvLandNum(): TextView? {
    return findViewById(R.id.tv_land_num)
}

fun View.findTvMark(): MediumBoldTextView? {
    return findViewById(R.id.tv_mark)
}

/**
 * Requires an IconTextView. A plain TextView under tv_modify_user_info fails the cast.
 */
fun View.findTvModifyUserInfo(): IconTextView? {
    return findViewById(R.id.tv_modify_user_info)
}

fun View.findTvPhone(): TextView? {
    return findViewById(R.id.tv_phone)
}

fun View.findTvPhoneNum(): TextView? {
    return findViewById(R.id.tv_phone_num)
}

fun View.findTvRelationship(): TextView? {
    return findViewById(R.id.tv_relationship)
}

/**
 * BL-prefixed layouts come from com.noober.background. The return type must match the class
 * declared in the layout.
 */
fun View.findBclCheckIn(): BLConstraintLayout? {
    return findViewById(R.id.bcl_check_in)
}

fun View.findTvServerNum(): TextView? {
    return findViewById(R.id.tv_server_num)
}

fun View.findBlLeft(): BLConstraintLayout? {
    return findViewById(R.id.bl_left)
}

fun View.findBlLeftTop(): BLConstraintLayout? {
    return findViewById(R.id.bl_left_top)
}

fun View.findBtnEditPersonInfor1(): Button? {
    return findViewById(R.id.btnEditPersonInfor1)
}

fun View.findClCareer(): BLConstraintLayout? {
    return findViewById(R.id.clCareer)
}

fun View.findClInviteUser(): BLConstraintLayout? {
    return findViewById(R.id.clInviteUser)
}

/**
 * Despite the Cl prefix, clPublishHouse is typed BLLinearLayout, unlike the other Cl lookups,
 * which return BLConstraintLayout.
 */
fun View.findClPublishHouse(): BLLinearLayout? {
    return findViewById(R.id.clPublishHouse)
}

fun View.findClStarLevel(): BLConstraintLayout? {
    return findViewById(R.id.clStarLevel)
}

/**
 * flLogout must be a BLFrameLayout.
 */
fun View.findFlLogout(): BLFrameLayout? {
    return findViewById(R.id.flLogout)
}

fun View.findIvAuthStatus(): ImageView? {
    return findViewById(R.id.ivAuthStatus)
}

fun View.findIvInvite(): ImageView? {
    return findViewById(R.id.ivInvite)
}

/**
 * The five star views have separate ids, ivStarLevel1 to ivStarLevel5. Any missing one returns
 * null on its own.
 */
fun View.findIvStarLevel1(): ImageView? {
    return findViewById(R.id.ivStarLevel1)
}

fun View.findIvStarLevel2(): ImageView? {
    return findViewById(R.id.ivStarLevel2)
}

fun View.findIvStarLevel3(): ImageView? {
    return findViewById(R.id.ivStarLevel3)
}

fun View.findIvStarLevel4(): ImageView? {
    return findViewById(R.id.ivStarLevel4)
}

fun View.findIvStarLevel5(): ImageView? {
    return findViewById(R.id.ivStarLevel5)
}

fun View.findIvVip(): ImageView? {
    return findViewById(R.id.ivVip)
}

fun View.findIvCheckIn(): ImageView? {
    return findViewById(R.id.iv_check_in)
}

fun View.findIvHeader(): ImageView? {
    return findViewById(R.id.iv_header)
}

fun View.findIvLeftImage(): ImageView? {
    return findViewById(R.id.iv_left_image)
}

fun View.findIvPhone(): ImageView? {
    return findViewById(R.id.iv_phone)
}

fun View.findIvRightImage(): ImageView? {
    return findViewById(R.id.iv_right_image)
}

fun View.findLlCoupon(): LinearLayout? {
    return findViewById(R.id.llCoupon)
}

/**
 * llPublishHouse is a separate id from clPublishHouse, and its lookup returns a plain
 * LinearLayout.
 */
fun View.findLlPublishHouse(): LinearLayout? {
    return findViewById(R.id.llPublishHouse)
}

fun View.findLlRightIcon(): LinearLayout? {
    return findViewById(R.id.llRightIcon)
}

/**
 * The Ll prefix is misleading: llRightIconImg must be an ImageView, while llRightIcon at
 * findLlRightIcon is a LinearLayout.
 */
fun View.findLlRightIconImg(): ImageView? {
    return findViewById(R.id.llRightIconImg)
}
