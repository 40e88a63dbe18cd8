package app.topic.views3

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * 页面控件
 */
//tvTypesTitle
val Activity.tvTypesTitle get() = (this as ViewFinder).findView(this, R.id.tvTypesTitle) as MediumBoldTextView?
//llOther
val Activity.llOther get() = (this as ViewFinder).findView(this, R.id.llOther) as LinearLayout?
//tvTypesTitle
val Fragment.tvTypesTitle get() = (this as ViewFinder).findView(this, R.id.tvTypesTitle) as MediumBoldTextView?
//llOther
val Fragment.llOther get() = (this as ViewFinder).findView(this, R.id.llOther) as LinearLayout?
//llPrice
val Activity.llPrice get() = (this as ViewFinder).findView(this, R.id.llPrice) as LinearLayout?
//llPrice
val Fragment.llPrice get() = (this as ViewFinder).findView(this, R.id.llPrice) as LinearLayout?
//llRegion
val Activity.llRegion get() = (this as ViewFinder).findView(this, R.id.llRegion) as LinearLayout?
//llRegion
val Fragment.llRegion get() = (this as ViewFinder).findView(this, R.id.llRegion) as LinearLayout?
//llZu
val Activity.llZu get() = (this as ViewFinder).findView(this, R.id.llZu) as LinearLayout?
//llZu
val Fragment.llZu get() = (this as ViewFinder).findView(this, R.id.llZu) as LinearLayout?
//rbTopicType1
val Activity.rbTopicType1 get() = (this as ViewFinder).findView(this, R.id.rbTopicType1) as BLRadioButton?
//rbTopicType1
val Fragment.rbTopicType1 get() = (this as ViewFinder).findView(this, R.id.rbTopicType1) as BLRadioButton?
//rbTopicType2
val Activity.rbTopicType2 get() = (this as ViewFinder).findView(this, R.id.rbTopicType2) as BLRadioButton?
//rbTopicType2
val Fragment.rbTopicType2 get() = (this as ViewFinder).findView(this, R.id.rbTopicType2) as BLRadioButton?
//rbTopicType3
val Activity.rbTopicType3 get() = (this as ViewFinder).findView(this, R.id.rbTopicType3) as BLRadioButton?
//rbTopicType3
val Fragment.rbTopicType3 get() = (this as ViewFinder).findView(this, R.id.rbTopicType3) as BLRadioButton?
//rgTypesGroup
val Activity.rgTypesGroup get() = (this as ViewFinder).findView(this, R.id.rgTypesGroup) as BLRadioGroup?
//rgTypesGroup
val Fragment.rgTypesGroup get() = (this as ViewFinder).findView(this, R.id.rgTypesGroup) as BLRadioGroup?
//rvImage
val Activity.rvImage get() = (this as ViewFinder).findView(this, R.id.rvImage) as RecyclerView?
//clEdit
val Activity.clEdit get() = (this as ViewFinder).findView(this, R.id.clEdit) as LinearLayout?
//rvImage
val Fragment.rvImage get() = (this as ViewFinder).findView(this, R.id.rvImage) as RecyclerView?
//clEdit
val Fragment.clEdit get() = (this as ViewFinder).findView(this, R.id.clEdit) as LinearLayout?
//tvAddressTitle
val Activity.tvAddressTitle get() = (this as ViewFinder).findView(this, R.id.tvAddressTitle) as MediumBoldTextView?
//clToolbar
val Activity.clToolbar get() = (this as ViewFinder).findView(this, R.id.clToolbar) as ConstraintLayout?
//tvAddressTitle
val Fragment.tvAddressTitle get() = (this as ViewFinder).findView(this, R.id.tvAddressTitle) as MediumBoldTextView?
//clToolbar
val Fragment.clToolbar get() = (this as ViewFinder).findView(this, R.id.clToolbar) as ConstraintLayout?
//tvImageTips
val Activity.tvImageTips get() = (this as ViewFinder).findView(this, R.id.tvImageTips) as MediumBoldTextView?
//etAddress
val Activity.etAddress get() = (this as ViewFinder).findView(this, R.id.etAddress) as EditText?
//tvImageTips
val Fragment.tvImageTips get() = (this as ViewFinder).findView(this, R.id.tvImageTips) as MediumBoldTextView?
//etAddress
val Fragment.etAddress get() = (this as ViewFinder).findView(this, R.id.etAddress) as EditText?
//tvOtherTitle
val Activity.tvOtherTitle get() = (this as ViewFinder).findView(this, R.id.tvOtherTitle) as MediumBoldTextView?
//etMsg
val Activity.etMsg get() = (this as ViewFinder).findView(this, R.id.etMsg) as EditText?
//tvOtherTitle
val Fragment.tvOtherTitle get() = (this as ViewFinder).findView(this, R.id.tvOtherTitle) as MediumBoldTextView?
//etMsg
val Fragment.etMsg get() = (this as ViewFinder).findView(this, R.id.etMsg) as EditText?
//tvPriceTitle
val Activity.tvPriceTitle get() = (this as ViewFinder).findView(this, R.id.tvPriceTitle) as MediumBoldTextView?
//etOther
val Activity.etOther get() = (this as ViewFinder).findView(this, R.id.etOther) as EditText?
//tvPriceTitle
val Fragment.tvPriceTitle get() = (this as ViewFinder).findView(this, R.id.tvPriceTitle) as MediumBoldTextView?
//etOther
val Fragment.etOther get() = (this as ViewFinder).findView(this, R.id.etOther) as EditText?
//tvPublish
val Activity.tvPublish get() = (this as ViewFinder).findView(this, R.id.tvPublish) as BltTextView?
//etPrice
val Activity.etPrice get() = (this as ViewFinder).findView(this, R.id.etPrice) as EditText?
//tvPublish
val Fragment.tvPublish get() = (this as ViewFinder).findView(this, R.id.tvPublish) as BltTextView?
//etPrice
val Fragment.etPrice get() = (this as ViewFinder).findView(this, R.id.etPrice) as EditText?
//tvRegion
val Activity.tvRegion get() = (this as ViewFinder).findView(this, R.id.tvRegion) as TextView?
//filter_ll
val Activity.filter_ll get() = (this as ViewFinder).findView(this, R.id.filter_ll) as LinearLayout?
//tvRegion
val Fragment.tvRegion get() = (this as ViewFinder).findView(this, R.id.tvRegion) as TextView?
//filter_ll
val Fragment.filter_ll get() = (this as ViewFinder).findView(this, R.id.filter_ll) as LinearLayout?
//tvRegionTitle
val Activity.tvRegionTitle get() = (this as ViewFinder).findView(this, R.id.tvRegionTitle) as MediumBoldTextView?
//ivClose
val Activity.ivClose get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?
//tvRegionTitle
val Fragment.tvRegionTitle get() = (this as ViewFinder).findView(this, R.id.tvRegionTitle) as MediumBoldTextView?
//ivClose
val Fragment.ivClose get() = (this as ViewFinder).findView(this, R.id.ivClose) as ImageView?
//tvTitle
val Activity.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?
val Activity.llAddress get() = (this as ViewFinder).findView(this, R.id.llAddress) as LinearLayout?

//tvTitle
val Fragment.tvTitle get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?
val Fragment.llAddress get() = (this as ViewFinder).findView(this, R.id.llAddress) as LinearLayout?

//llAddress
val ViewFinder.llAddress get() = findView(this, R.id.llAddress) as LinearLayout?
//tvTypesTitle
val ViewFinder.tvTypesTitle get() = findView(this, R.id.tvTypesTitle) as MediumBoldTextView?
//llOther
val ViewFinder.llOther get() = findView(this, R.id.llOther) as LinearLayout?
//llPrice
val ViewFinder.llPrice get() = findView(this, R.id.llPrice) as LinearLayout?
//llRegion
val ViewFinder.llRegion get() = findView(this, R.id.llRegion) as LinearLayout?
//llZu
val ViewFinder.llZu get() = findView(this, R.id.llZu) as LinearLayout?
//rbTopicType1
val ViewFinder.rbTopicType1 get() = findView(this, R.id.rbTopicType1) as BLRadioButton?
//rbTopicType2
val ViewFinder.rbTopicType2 get() = findView(this, R.id.rbTopicType2) as BLRadioButton?
//rbTopicType3
val ViewFinder.rbTopicType3 get() = findView(this, R.id.rbTopicType3) as BLRadioButton?
//rgTypesGroup
val ViewFinder.rgTypesGroup get() = findView(this, R.id.rgTypesGroup) as BLRadioGroup?
//rvImage
val ViewFinder.rvImage get() = findView(this, R.id.rvImage) as RecyclerView?
//clEdit
val ViewFinder.clEdit get() = findView(this, R.id.clEdit) as LinearLayout?
//tvAddressTitle
val ViewFinder.tvAddressTitle get() = findView(this, R.id.tvAddressTitle) as MediumBoldTextView?
//clToolbar
val ViewFinder.clToolbar get() = findView(this, R.id.clToolbar) as ConstraintLayout?
//tvImageTips
val ViewFinder.tvImageTips get() = findView(this, R.id.tvImageTips) as MediumBoldTextView?
//etAddress
val ViewFinder.etAddress get() = findView(this, R.id.etAddress) as EditText?
//tvOtherTitle
val ViewFinder.tvOtherTitle get() = findView(this, R.id.tvOtherTitle) as MediumBoldTextView?
//etMsg
val ViewFinder.etMsg get() = findView(this, R.id.etMsg) as EditText?
//tvPriceTitle
val ViewFinder.tvPriceTitle get() = findView(this, R.id.tvPriceTitle) as MediumBoldTextView?
//etOther
val ViewFinder.etOther get() = findView(this, R.id.etOther) as EditText?
//tvPublish
val ViewFinder.tvPublish get() = findView(this, R.id.tvPublish) as BltTextView?
//etPrice
val ViewFinder.etPrice get() = findView(this, R.id.etPrice) as EditText?
//tvRegion
val ViewFinder.tvRegion get() = findView(this, R.id.tvRegion) as TextView?
//filter_ll
val ViewFinder.filter_ll get() = findView(this, R.id.filter_ll) as LinearLayout?
//tvRegionTitle
val ViewFinder.tvRegionTitle get() = findView(this, R.id.tvRegionTitle) as MediumBoldTextView?
//ivClose
val ViewFinder.ivClose get() = findView(this, R.id.ivClose) as ImageView?
//tvTitle
val ViewFinder.tvTitle get() = findView(this, R.id.tvTitle) as MediumBoldTextView?
