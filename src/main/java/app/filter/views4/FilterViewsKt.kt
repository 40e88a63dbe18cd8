package app.filter.views4

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R

import app.view.host.ViewFinder

// Activities and fragments using these accessors are expected to implement ViewFinder.

val Activity.rbHouseNumber1
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_1) as RadioButton?

val Fragment.rbHouseNumber1
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_1) as RadioButton?

val Activity.rbHouseNumber2
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_2) as RadioButton?

val Fragment.rbHouseNumber2
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_2) as RadioButton?

val Activity.rbHouseNumber3
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_3) as RadioButton?

val Fragment.rbHouseNumber3
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_3) as RadioButton?

val Activity.rbHouseNumber4
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_4) as RadioButton?

val Fragment.rbHouseNumber4
    get() = (this as ViewFinder).findView(this, R.id.rb_house_number_4) as RadioButton?

val Activity.rbHouseTypeFull
    get() = (this as ViewFinder).findView(this, R.id.rb_house_type_full) as RadioButton?

val Fragment.rbHouseTypeFull
    get() = (this as ViewFinder).findView(this, R.id.rb_house_type_full) as RadioButton?

val Activity.rbHouseTypeShare
    get() = (this as ViewFinder).findView(this, R.id.rb_house_type_share) as RadioButton?

val Fragment.rbHouseTypeShare
    get() = (this as ViewFinder).findView(this, R.id.rb_house_type_share) as RadioButton?

val Activity.rgHouseNumber
    get() = (this as ViewFinder).findView(this, R.id.rg_house_number) as RadioGroup?

val Fragment.rgHouseNumber
    get() = (this as ViewFinder).findView(this, R.id.rg_house_number) as RadioGroup?

val Activity.rgHouseType
    get() = (this as ViewFinder).findView(this, R.id.rg_house_type) as RadioGroup?

val Fragment.rgHouseType
    get() = (this as ViewFinder).findView(this, R.id.rg_house_type) as RadioGroup?

val Activity.svContainer
    get() = (this as ViewFinder).findView(this, R.id.sv_container) as NestedScrollView?

val Activity.etPriceMax
    get() = (this as ViewFinder).findView(this, R.id.et_price_max) as EditText?

val Fragment.svContainer
    get() = (this as ViewFinder).findView(this, R.id.sv_container) as NestedScrollView?

val Fragment.etPriceMax
    get() = (this as ViewFinder).findView(this, R.id.et_price_max) as EditText?

val Activity.toolBar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar) as BltToolbar?

val Activity.etPriceMin
    get() = (this as ViewFinder).findView(this, R.id.et_price_min) as EditText?

val Fragment.toolBar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar) as BltToolbar?

val Fragment.etPriceMin
    get() = (this as ViewFinder).findView(this, R.id.et_price_min) as EditText?

val Activity.tvBottomTips
    get() = (this as ViewFinder).findView(this, R.id.tv_bottom_tips) as TextView?

val Activity.ivClearFilter
    get() = (this as ViewFinder).findView(this, R.id.iv_clear_filter) as ImageView?

val Fragment.tvBottomTips
    get() = (this as ViewFinder).findView(this, R.id.tv_bottom_tips) as TextView?

val Fragment.ivClearFilter
    get() = (this as ViewFinder).findView(this, R.id.iv_clear_filter) as ImageView?

val Activity.tvFilterLocation
    get() = (this as ViewFinder).findView(this, R.id.tv_filter_location) as TextView?

val Activity.ivDownArrow
    get() = (this as ViewFinder).findView(this, R.id.iv_down_arrow) as ImageView?

val Fragment.tvFilterLocation
    get() = (this as ViewFinder).findView(this, R.id.tv_filter_location) as TextView?

val Fragment.ivDownArrow
    get() = (this as ViewFinder).findView(this, R.id.iv_down_arrow) as ImageView?

val Activity.tvSaveEdit
    get() = (this as ViewFinder).findView(this, R.id.tv_save_edit) as TextView?

val Activity.ivLocation
    get() = (this as ViewFinder).findView(this, R.id.iv_location) as ImageView?

val Fragment.tvSaveEdit
    get() = (this as ViewFinder).findView(this, R.id.tv_save_edit) as TextView?

val Fragment.ivLocation
    get() = (this as ViewFinder).findView(this, R.id.iv_location) as ImageView?

val Activity.tvTitleMoney
    get() = (this as ViewFinder).findView(this, R.id.tv_title_money) as TextView?

val Activity.ivTopBg
    get() = (this as ViewFinder).findView(this, R.id.iv_top_bg) as ImageView?

val Fragment.tvTitleMoney
    get() = (this as ViewFinder).findView(this, R.id.tv_title_money) as TextView?

val Fragment.ivTopBg
    get() = (this as ViewFinder).findView(this, R.id.iv_top_bg) as ImageView?

val Activity.tvTitleType
    get() = (this as ViewFinder).findView(this, R.id.tv_title_type) as TextView?

val Activity.llHouseType
    get() = (this as ViewFinder).findView(this, R.id.ll_house_type) as LinearLayout?

val Fragment.tvTitleType
    get() = (this as ViewFinder).findView(this, R.id.tv_title_type) as TextView?

val Fragment.llHouseType
    get() = (this as ViewFinder).findView(this, R.id.ll_house_type) as LinearLayout?

val Activity.tvTitleWhere
    get() = (this as ViewFinder).findView(this, R.id.tv_title_where) as TextView?

val Activity.llMoneyInterval
    get() = (this as ViewFinder).findView(this, R.id.ll_money_interval) as LinearLayout?

val Fragment.tvTitleWhere
    get() = (this as ViewFinder).findView(this, R.id.tv_title_where) as TextView?

val Fragment.llMoneyInterval
    get() = (this as ViewFinder).findView(this, R.id.ll_money_interval) as LinearLayout?

val Activity.llWhereLookingFor
    get() = (this as ViewFinder).findView(this, R.id.ll_where_looking_for) as LinearLayout?

val Fragment.llWhereLookingFor
    get() = (this as ViewFinder).findView(this, R.id.ll_where_looking_for) as LinearLayout?

val ViewFinder.llWhereLookingFor
    get() = findView(this, R.id.ll_where_looking_for) as LinearLayout?

val ViewFinder.rbHouseNumber1
    get() = findView(this, R.id.rb_house_number_1) as RadioButton?

val ViewFinder.rbHouseNumber2
    get() = findView(this, R.id.rb_house_number_2) as RadioButton?

val ViewFinder.rbHouseNumber3
    get() = findView(this, R.id.rb_house_number_3) as RadioButton?

val ViewFinder.rbHouseNumber4
    get() = findView(this, R.id.rb_house_number_4) as RadioButton?

val ViewFinder.rbHouseTypeFull
    get() = findView(this, R.id.rb_house_type_full) as RadioButton?

val ViewFinder.rbHouseTypeShare
    get() = findView(this, R.id.rb_house_type_share) as RadioButton?

val ViewFinder.rgHouseNumber
    get() = findView(this, R.id.rg_house_number) as RadioGroup?

val ViewFinder.rgHouseType
    get() = findView(this, R.id.rg_house_type) as RadioGroup?

val ViewFinder.svContainer
    get() = findView(this, R.id.sv_container) as NestedScrollView?

val ViewFinder.etPriceMax
    get() = findView(this, R.id.et_price_max) as EditText?

val ViewFinder.toolBar
    get() = findView(this, R.id.tool_bar) as BltToolbar?

val ViewFinder.etPriceMin
    get() = findView(this, R.id.et_price_min) as EditText?

val ViewFinder.tvBottomTips
    get() = findView(this, R.id.tv_bottom_tips) as TextView?

val ViewFinder.ivClearFilter
    get() = findView(this, R.id.iv_clear_filter) as ImageView?

val ViewFinder.tvFilterLocation
    get() = findView(this, R.id.tv_filter_location) as TextView?

val ViewFinder.ivDownArrow
    get() = findView(this, R.id.iv_down_arrow) as ImageView?

val ViewFinder.tvSaveEdit
    get() = findView(this, R.id.tv_save_edit) as TextView?

val ViewFinder.ivLocation
    get() = findView(this, R.id.iv_location) as ImageView?

val ViewFinder.tvTitleMoney
    get() = findView(this, R.id.tv_title_money) as TextView?

val ViewFinder.ivTopBg
    get() = findView(this, R.id.iv_top_bg) as ImageView?

val ViewFinder.tvTitleType
    get() = findView(this, R.id.tv_title_type) as TextView?

val ViewFinder.llHouseType
    get() = findView(this, R.id.ll_house_type) as LinearLayout?

val ViewFinder.tvTitleWhere
    get() = findView(this, R.id.tv_title_where) as TextView?

val ViewFinder.llMoneyInterval
    get() = findView(this, R.id.ll_money_interval) as LinearLayout?
