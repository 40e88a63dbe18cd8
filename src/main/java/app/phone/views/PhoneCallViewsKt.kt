package app.phone.views

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

val Activity.callTitleView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_title) as TextView?
val Fragment.callTitleView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_title) as TextView?
val ViewFinder.callTitleView: TextView? get() = findCachedViewById(this, R.id.tv_call_title) as TextView?
val Activity.callUsualView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_usual) as BltTextView?
val Fragment.callUsualView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_usual) as BltTextView?
val ViewFinder.callUsualView: BltTextView? get() = findCachedViewById(this, R.id.tv_call_usual) as BltTextView?
val Activity.changePhoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_change_phone_num) as TextView?
val Fragment.changePhoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_change_phone_num) as TextView?
val ViewFinder.changePhoneNumView: TextView? get() = findCachedViewById(this, R.id.tv_change_phone_num) as TextView?
val Activity.landlordNameView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_landlord_name) as TextView?
val Fragment.landlordNameView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_landlord_name) as TextView?
val ViewFinder.landlordNameView: TextView? get() = findCachedViewById(this, R.id.tv_landlord_name) as TextView?
val Activity.lookPhoneView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_look_phone) as BltTextView?
val Fragment.lookPhoneView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_look_phone) as BltTextView?
val ViewFinder.lookPhoneView: BltTextView? get() = findCachedViewById(this, R.id.tv_look_phone) as BltTextView?
val Activity.phoneDesView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_phone_des) as TextView?
val Fragment.phoneDesView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_phone_des) as TextView?
val ViewFinder.phoneDesView: TextView? get() = findCachedViewById(this, R.id.tv_phone_des) as TextView?
val Activity.phoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_phone_num) as MediumBoldTextView?
val Fragment.phoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_phone_num) as MediumBoldTextView?
val ViewFinder.phoneNumView: MediumBoldTextView? get() = findCachedViewById(this, R.id.tv_phone_num) as MediumBoldTextView?
val Activity.privacyDesView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_privacy_des) as TextView?
val Fragment.privacyDesView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_privacy_des) as TextView?
val ViewFinder.privacyDesView: TextView? get() = findCachedViewById(this, R.id.tv_privacy_des) as TextView?
val Activity.rechargeVipView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_recharge_vip) as BLTextView?
val Fragment.rechargeVipView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_recharge_vip) as BLTextView?
val ViewFinder.rechargeVipView: BLTextView? get() = findCachedViewById(this, R.id.tv_recharge_vip) as BLTextView?
val Activity.titlePhoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_title_phone_num) as TextView?
val Fragment.titlePhoneNumView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_title_phone_num) as TextView?
val ViewFinder.titlePhoneNumView: TextView? get() = findCachedViewById(this, R.id.tv_title_phone_num) as TextView?
val Activity.barrierView  get() = (this as ViewFinder).findCachedViewById(this, R.id.barrier) as Barrier?
val Fragment.barrierView  get() = (this as ViewFinder).findCachedViewById(this, R.id.barrier) as Barrier?
val ViewFinder.barrierView: Barrier? get() = findCachedViewById(this, R.id.barrier) as Barrier?
val Activity.phoneNumEditView  get() = (this as ViewFinder).findCachedViewById(this, R.id.et_phone_num) as EditText?
val Fragment.phoneNumEditView  get() = (this as ViewFinder).findCachedViewById(this, R.id.et_phone_num) as EditText?
val ViewFinder.phoneNumEditView: EditText? get() = findCachedViewById(this, R.id.et_phone_num) as EditText?
val Activity.closeIconView  get() = (this as ViewFinder).findCachedViewById(this, R.id.iv_close) as ImageView?
val Fragment.closeIconView  get() = (this as ViewFinder).findCachedViewById(this, R.id.iv_close) as ImageView?
val ViewFinder.closeIconView: ImageView? get() = findCachedViewById(this, R.id.iv_close) as ImageView?
val Activity.answeringRecordLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.llAnsweringRecord) as LinearLayout?
val Fragment.answeringRecordLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.llAnsweringRecord) as LinearLayout?
val ViewFinder.answeringRecordLayout: LinearLayout? get() = findCachedViewById(this, R.id.llAnsweringRecord) as LinearLayout?
val Activity.callUsualLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_call_usual) as LinearLayout?
val Fragment.callUsualLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_call_usual) as LinearLayout?
val ViewFinder.callUsualLayout: LinearLayout? get() = findCachedViewById(this, R.id.ll_call_usual) as LinearLayout?
val Activity.changeLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_change) as LinearLayout?
val Fragment.changeLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_change) as LinearLayout?
val ViewFinder.changeLayout: LinearLayout? get() = findCachedViewById(this, R.id.ll_change) as LinearLayout?
val Activity.landlordNameLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_landlord_name) as LinearLayout?
val Fragment.landlordNameLayout  get() = (this as ViewFinder).findCachedViewById(this, R.id.ll_landlord_name) as LinearLayout?
val ViewFinder.landlordNameLayout: LinearLayout? get() = findCachedViewById(this, R.id.ll_landlord_name) as LinearLayout?
val Activity.callBackupView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_backup) as BltTextView?
val Fragment.callBackupView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_call_backup) as BltTextView?
val ViewFinder.callBackupView: BltTextView? get() = findCachedViewById(this, R.id.tv_call_backup) as BltTextView?
