package vip.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.user.R
import com.gardevik.user.widget.VipPrivilegesView

/**
 * Each finder returns null when no view with that id exists under this view.
 */
fun View.findClOpenVip():BLConstraintLayout? {
    return findViewById(R.id.clOpenVip)
}

fun View.findClSpecialRights():VipPrivilegesView? {
    return findViewById(R.id.clSpecialRights)
}

fun View.findIvAvatar():ShapeableImageView? {
    return findViewById(R.id.ivAvatar)
}

fun View.findIvHeaderBg():ImageView? {
    return findViewById(R.id.ivHeaderBg)
}

fun View.findIvVipBg():ImageView? {
    return findViewById(R.id.ivVipBg)
}

fun View.findLlOpenVip():BLLinearLayout? {
    return findViewById(R.id.llOpenVip)
}

fun View.findRv():RecyclerView? {
    return findViewById(R.id.rv)
}

/**
 * findViewById casts to the declared type, so a layout element of another class fails at the call
 * rather than returning null.
 */
fun View.findRvVipPrivileges():NoScrollRecyclerView? {
    return findViewById(R.id.rvVipPrivileges)
}

/**
 * This Space is the androidx.legacy one, while findSpaceFlag and findSpaceVipBgTop return
 * android.widget.Space; the layout's element class must match the declared type.
 */
fun View.findSpace():Space? {
    return findViewById(R.id.space)
}

/**
 * Returns android.widget.Space, not the androidx.legacy Space that findSpace and findSpaceHead
 * use.
 */
fun View.findSpaceFlag():android.widget.Space? {
    return findViewById(R.id.spaceFlag)
}

fun View.findSpaceHead():Space? {
    return findViewById(R.id.spaceHead)
}

fun View.findSpaceVipBgTop():android.widget.Space? {
    return findViewById(R.id.spaceVipBgTop)
}

fun View.findSv():BltNestedScrollView? {
    return findViewById(R.id.sv)
}

fun View.findToolbar():BltToolbar? {
    return findViewById(R.id.toolbar)
}

fun View.findTvNo():MediumBoldTextView? {
    return findViewById(R.id.tvNo)
}

fun View.findTvNoTips():TextView? {
    return findViewById(R.id.tvNoTips)
}

fun View.findTvOpenVip():TextView? {
    return findViewById(R.id.tvOpenVip)
}

fun View.findTvRules():TextView? {
    return findViewById(R.id.tvRules)
}

fun View.findTvTitleRules():MediumBoldTextView? {
    return findViewById(R.id.tvTitleRules)
}

fun View.findTvTitleSpecialRights():MediumBoldTextView? {
    return findViewById(R.id.tvTitleSpecialRights)
}

fun View.findTvTopTips():TextView? {
    return findViewById(R.id.tvTopTips)
}

fun View.findTvVipAgreement():TextView? {
    return findViewById(R.id.tvVipAgreement)
}

/**
 * BLTextView here, while the other tv finders in this file return TextView or MediumBoldTextView.
 */
fun View.findTvVipLeftDays():BLTextView? {
    return findViewById(R.id.tvVipLeftDays)
}

fun View.findVipBanner():Banner? {
    return findViewById(R.id.vipBanner)
}
