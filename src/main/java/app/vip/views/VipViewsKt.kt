package app.vip.views

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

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

// Views are resolved through the host's cached lookup, so the host must implement ViewFinder.

fun Activity.getSpaceFlag() : Space? = (this as ViewFinder).getView(this, R.id.spaceFlag) as Space?

fun Fragment.getSpaceFlag() : Space? = (this as ViewFinder).getView(this, R.id.spaceFlag) as Space?

fun Activity.getSpaceHead() : androidx.legacy.widget.Space? = (this as ViewFinder).getView(this, R.id.spaceHead) as androidx.legacy.widget.Space?

fun Fragment.getSpaceHead() : androidx.legacy.widget.Space? = (this as ViewFinder).getView(this, R.id.spaceHead) as androidx.legacy.widget.Space?

fun Activity.getSpaceVipBgTop() : Space? = (this as ViewFinder).getView(this, R.id.spaceVipBgTop) as Space?

fun Fragment.getSpaceVipBgTop() : Space? = (this as ViewFinder).getView(this, R.id.spaceVipBgTop) as Space?

fun Activity.getScrollView() : BltNestedScrollView? = (this as ViewFinder).getView(this, R.id.sv) as BltNestedScrollView?

fun Fragment.getScrollView() : BltNestedScrollView? = (this as ViewFinder).getView(this, R.id.sv) as BltNestedScrollView?

fun Activity.getToolbar() : BltToolbar? = (this as ViewFinder).getView(this, R.id.toolbar) as BltToolbar?

fun Fragment.getToolbar() : BltToolbar? = (this as ViewFinder).getView(this, R.id.toolbar) as BltToolbar?

fun Activity.getTvNo() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvNo) as MediumBoldTextView?

fun Fragment.getTvNo() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvNo) as MediumBoldTextView?

fun Activity.getTvNoTips() : TextView? = (this as ViewFinder).getView(this, R.id.tvNoTips) as TextView?

fun Fragment.getTvNoTips() : TextView? = (this as ViewFinder).getView(this, R.id.tvNoTips) as TextView?

fun Activity.getTvOpenVip() : TextView? = (this as ViewFinder).getView(this, R.id.tvOpenVip) as TextView?

fun Fragment.getTvOpenVip() : TextView? = (this as ViewFinder).getView(this, R.id.tvOpenVip) as TextView?

fun Activity.getTvRules() : TextView? = (this as ViewFinder).getView(this, R.id.tvRules) as TextView?

fun Activity.getClOpenVip() : BLConstraintLayout? = (this as ViewFinder).getView(this, R.id.clOpenVip) as BLConstraintLayout?

fun Fragment.getTvRules() : TextView? = (this as ViewFinder).getView(this, R.id.tvRules) as TextView?

fun Fragment.getClOpenVip() : BLConstraintLayout? = (this as ViewFinder).getView(this, R.id.clOpenVip) as BLConstraintLayout?

fun Activity.getTvTitleRules() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvTitleRules) as MediumBoldTextView?

fun Activity.getClSpecialRights() : VipPrivilegesView? = (this as ViewFinder).getView(this, R.id.clSpecialRights) as VipPrivilegesView?

fun Fragment.getTvTitleRules() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvTitleRules) as MediumBoldTextView?

fun Fragment.getClSpecialRights() : VipPrivilegesView? = (this as ViewFinder).getView(this, R.id.clSpecialRights) as VipPrivilegesView?

fun Activity.getTvTitleSpecialRights() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvTitleSpecialRights) as MediumBoldTextView?

fun Activity.getIvAvatar() : ShapeableImageView? = (this as ViewFinder).getView(this, R.id.ivAvatar) as ShapeableImageView?

fun Fragment.getTvTitleSpecialRights() : MediumBoldTextView? = (this as ViewFinder).getView(this, R.id.tvTitleSpecialRights) as MediumBoldTextView?

fun Fragment.getIvAvatar() : ShapeableImageView? = (this as ViewFinder).getView(this, R.id.ivAvatar) as ShapeableImageView?

fun Activity.getTvTopTips() : TextView? = (this as ViewFinder).getView(this, R.id.tvTopTips) as TextView?

fun Activity.getIvHeaderBg() : ImageView? = (this as ViewFinder).getView(this, R.id.ivHeaderBg) as ImageView?

fun Fragment.getTvTopTips() : TextView? = (this as ViewFinder).getView(this, R.id.tvTopTips) as TextView?

fun Fragment.getIvHeaderBg() : ImageView? = (this as ViewFinder).getView(this, R.id.ivHeaderBg) as ImageView?

fun Activity.getTvVipAgreement() : TextView? = (this as ViewFinder).getView(this, R.id.tvVipAgreement) as TextView?

fun Activity.getIvVipBg() : ImageView? = (this as ViewFinder).getView(this, R.id.ivVipBg) as ImageView?

fun Fragment.getTvVipAgreement() : TextView? = (this as ViewFinder).getView(this, R.id.tvVipAgreement) as TextView?

fun Fragment.getIvVipBg() : ImageView? = (this as ViewFinder).getView(this, R.id.ivVipBg) as ImageView?

fun Activity.getTvVipLeftDays() : BLTextView? = (this as ViewFinder).getView(this, R.id.tvVipLeftDays) as BLTextView?

fun Activity.getLlOpenVip() : BLLinearLayout? = (this as ViewFinder).getView(this, R.id.llOpenVip) as BLLinearLayout?

fun Fragment.getTvVipLeftDays() : BLTextView? = (this as ViewFinder).getView(this, R.id.tvVipLeftDays) as BLTextView?

fun Fragment.getLlOpenVip() : BLLinearLayout? = (this as ViewFinder).getView(this, R.id.llOpenVip) as BLLinearLayout?

fun Activity.getVipBanner() : Banner? = (this as ViewFinder).getView(this, R.id.vipBanner) as Banner?

fun Activity.getRv() : RecyclerView? = (this as ViewFinder).getView(this, R.id.rv) as RecyclerView?

fun Fragment.getVipBanner() : Banner? = (this as ViewFinder).getView(this, R.id.vipBanner) as Banner?

fun Fragment.getRv() : RecyclerView? = (this as ViewFinder).getView(this, R.id.rv) as RecyclerView?

fun Activity.getRvVipPrivileges() : NoScrollRecyclerView? = (this as ViewFinder).getView(this, R.id.rvVipPrivileges) as NoScrollRecyclerView?

fun Fragment.getRvVipPrivileges() : NoScrollRecyclerView? = (this as ViewFinder).getView(this, R.id.rvVipPrivileges) as NoScrollRecyclerView?

fun Activity.getSpace() : androidx.legacy.widget.Space? = (this as ViewFinder).getView(this, R.id.space) as androidx.legacy.widget.Space?

fun Fragment.getSpace() : androidx.legacy.widget.Space? = (this as ViewFinder).getView(this, R.id.space) as androidx.legacy.widget.Space?

fun ViewFinder.getSpace() : androidx.legacy.widget.Space? = getView(this, R.id.space) as androidx.legacy.widget.Space?

fun ViewFinder.getSpaceFlag() : Space? = getView(this, R.id.spaceFlag) as Space?

fun ViewFinder.getSpaceHead() : androidx.legacy.widget.Space? = getView(this, R.id.spaceHead) as androidx.legacy.widget.Space?

fun ViewFinder.getSpaceVipBgTop() : Space? = getView(this, R.id.spaceVipBgTop) as Space?

fun ViewFinder.getScrollView() : BltNestedScrollView? = getView(this, R.id.sv) as BltNestedScrollView?

fun ViewFinder.getToolbar() : BltToolbar? = getView(this, R.id.toolbar) as BltToolbar?

fun ViewFinder.getTvNo() : MediumBoldTextView? = getView(this, R.id.tvNo) as MediumBoldTextView?

fun ViewFinder.getTvNoTips() : TextView? = getView(this, R.id.tvNoTips) as TextView?

fun ViewFinder.getTvOpenVip() : TextView? = getView(this, R.id.tvOpenVip) as TextView?

fun ViewFinder.getTvRules() : TextView? = getView(this, R.id.tvRules) as TextView?

fun ViewFinder.getClOpenVip() : BLConstraintLayout? = getView(this, R.id.clOpenVip) as BLConstraintLayout?

fun ViewFinder.getTvTitleRules() : MediumBoldTextView? = getView(this, R.id.tvTitleRules) as MediumBoldTextView?

fun ViewFinder.getClSpecialRights() : VipPrivilegesView? = getView(this, R.id.clSpecialRights) as VipPrivilegesView?

fun ViewFinder.getTvTitleSpecialRights() : MediumBoldTextView? = getView(this, R.id.tvTitleSpecialRights) as MediumBoldTextView?

fun ViewFinder.getIvAvatar() : ShapeableImageView? = getView(this, R.id.ivAvatar) as ShapeableImageView?

fun ViewFinder.getTvTopTips() : TextView? = getView(this, R.id.tvTopTips) as TextView?

fun ViewFinder.getIvHeaderBg() : ImageView? = getView(this, R.id.ivHeaderBg) as ImageView?

fun ViewFinder.getTvVipAgreement() : TextView? = getView(this, R.id.tvVipAgreement) as TextView?

fun ViewFinder.getIvVipBg() : ImageView? = getView(this, R.id.ivVipBg) as ImageView?

fun ViewFinder.getTvVipLeftDays() : BLTextView? = getView(this, R.id.tvVipLeftDays) as BLTextView?

fun ViewFinder.getLlOpenVip() : BLLinearLayout? = getView(this, R.id.llOpenVip) as BLLinearLayout?

fun ViewFinder.getVipBanner() : Banner? = getView(this, R.id.vipBanner) as Banner?

fun ViewFinder.getRv() : RecyclerView? = getView(this, R.id.rv) as RecyclerView?

fun ViewFinder.getRvVipPrivileges() : NoScrollRecyclerView? = getView(this, R.id.rvVipPrivileges) as NoScrollRecyclerView?
