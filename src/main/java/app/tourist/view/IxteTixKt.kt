package app.tourist.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Views are resolved through the host's ViewFinder lookup; activities and fragments act as their own host.

val Activity.tv_call_record: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_call_record) as TextView }

/**
 * The cast to ViewFinder is unchecked, so a Fragment that does not implement ViewFinder throws
 * ClassCastException here on first access rather than returning null.
 */
val Fragment.tv_call_record: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_call_record) as TextView }

/**
 * The ViewFinder form passes the receiver as both lookup owner and host, the same pair the
 * Activity and Fragment forms build after their cast.
 */
val ViewFinder.tv_call_record: TextView get() { return find(this, R.id.tv_call_record) as TextView }

val Activity.tv_create_time: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_create_time) as TextView }

val Fragment.tv_create_time: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_create_time) as TextView }

val ViewFinder.tv_create_time: TextView get() { return find(this, R.id.tv_create_time) as TextView }

val Activity.tv_phone_num: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_phone_num) as TextView }

val Fragment.tv_phone_num: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_phone_num) as TextView }

val ViewFinder.tv_phone_num: TextView get() { return find(this, R.id.tv_phone_num) as TextView }

val Activity.tv_remark: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_remark) as TextView }

val Fragment.tv_remark: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_remark) as TextView }

val ViewFinder.tv_remark: TextView get() { return find(this, R.id.tv_remark) as TextView }

/**
 * Typed as BltTextView rather than TextView, so a layout that declares tv_rent_budget as a plain
 * TextView fails the cast at access time, not at build time.
 */
val Activity.tv_rent_budget: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_rent_budget) as BltTextView }

val Fragment.tv_rent_budget: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_rent_budget) as BltTextView }

val ViewFinder.tv_rent_budget: BltTextView get() { return find(this, R.id.tv_rent_budget) as BltTextView }

val Activity.tv_subdistrict_name: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_subdistrict_name) as TextView }

val Fragment.tv_subdistrict_name: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_subdistrict_name) as TextView }

val ViewFinder.tv_subdistrict_name: TextView get() { return find(this, R.id.tv_subdistrict_name) as TextView }

val Activity.bltTvContact: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.bltTvContact) as BltTextView }

val Fragment.bltTvContact: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.bltTvContact) as BltTextView }

val ViewFinder.bltTvContact: BltTextView get() { return find(this, R.id.bltTvContact) as BltTextView }

val Activity.cl_tourist_detail: ConstraintLayout get() { val host = this as ViewFinder; return host.find(host, R.id.cl_tourist_detail) as ConstraintLayout }

val Fragment.cl_tourist_detail: ConstraintLayout get() { val host = this as ViewFinder; return host.find(host, R.id.cl_tourist_detail) as ConstraintLayout }

val ViewFinder.cl_tourist_detail: ConstraintLayout get() { return find(this, R.id.cl_tourist_detail) as ConstraintLayout }

val Activity.fl_bottom: FrameLayout get() { val host = this as ViewFinder; return host.find(host, R.id.fl_bottom) as FrameLayout }

val Fragment.fl_bottom: FrameLayout get() { val host = this as ViewFinder; return host.find(host, R.id.fl_bottom) as FrameLayout }

val ViewFinder.fl_bottom: FrameLayout get() { return find(this, R.id.fl_bottom) as FrameLayout }

/**
 * No cast follows find here, so the result is whatever type find declares; any View under
 * header_divider is accepted, and the property is declared as View.
 */
val Activity.header_divider: View get() { val host = this as ViewFinder; return host.find(host, R.id.header_divider) }

val Fragment.header_divider: View get() { val host = this as ViewFinder; return host.find(host, R.id.header_divider) }

/**
 * Unlike the other getters this one cannot throw ClassCastException for a wrong widget type,
 * because the result is not cast.
 */
val ViewFinder.header_divider: View get() { return find(this, R.id.header_divider) }

val Activity.iv_backup: ImageView get() { val host = this as ViewFinder; return host.find(host, R.id.iv_backup) as ImageView }

val Fragment.iv_backup: ImageView get() { val host = this as ViewFinder; return host.find(host, R.id.iv_backup) as ImageView }

val ViewFinder.iv_backup: ImageView get() { return find(this, R.id.iv_backup) as ImageView }

val Activity.iv_header: ImageView get() { val host = this as ViewFinder; return host.find(host, R.id.iv_header) as ImageView }

val Fragment.iv_header: ImageView get() { val host = this as ViewFinder; return host.find(host, R.id.iv_header) as ImageView }

val ViewFinder.iv_header: ImageView get() { return find(this, R.id.iv_header) as ImageView }

val Activity.ll_tourists_detail: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.ll_tourists_detail) as LinearLayout }

val Fragment.ll_tourists_detail: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.ll_tourists_detail) as LinearLayout }

val ViewFinder.ll_tourists_detail: LinearLayout get() { return find(this, R.id.ll_tourists_detail) as LinearLayout }

/**
 * tool_bar is also declared in app.account.view with the same receiver types; a file importing
 * both packages must pick one by alias or qualified import, or the call is ambiguous.
 */
val Activity.tool_bar: BltToolbar get() { val host = this as ViewFinder; return host.find(host, R.id.tool_bar) as BltToolbar }

/**
 * Each access runs a fresh find call; nothing here stores the result, so callers that touch the
 * view repeatedly in a loop may want to hold it in a local.
 */
val Fragment.tool_bar: BltToolbar get() { val host = this as ViewFinder; return host.find(host, R.id.tool_bar) as BltToolbar }

val ViewFinder.tool_bar: BltToolbar get() { return find(this, R.id.tool_bar) as BltToolbar }

/**
 * tv_area is cast to BltTextView, so its layout entry must declare that widget or a subclass of
 * it.
 */
val Activity.tv_area: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_area) as BltTextView }

val Fragment.tv_area: BltTextView get() { val host = this as ViewFinder; return host.find(host, R.id.tv_area) as BltTextView }

val ViewFinder.tv_area: BltTextView get() { return find(this, R.id.tv_area) as BltTextView }
