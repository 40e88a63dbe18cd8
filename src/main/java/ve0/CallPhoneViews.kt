package ve0

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view and its descendants, returning null when the id is absent. A type
 * that does not match the layout fails with ClassCastException where the result is used.
 */
fun View.findBarrier() = findViewById<Barrier>(R.id.barrier)
fun View.findEtPhoneNum() = findViewById<EditText>(R.id.et_phone_num)
fun View.findIvClose() = findViewById<ImageView>(R.id.iv_close)
fun View.findLlAnsweringRecord() = findViewById<LinearLayout>(R.id.llAnsweringRecord)
fun View.findLlCallUsual() = findViewById<LinearLayout>(R.id.ll_call_usual)
fun View.findLlChange() = findViewById<LinearLayout>(R.id.ll_change)
fun View.findLlLandlordName() = findViewById<LinearLayout>(R.id.ll_landlord_name)
/**
 * The call buttons are BltTextView, while tv_recharge_vip is BLTextView from another package.
 */
fun View.findTvCallBackup() = findViewById<BltTextView>(R.id.tv_call_backup)
fun View.findTvCallTitle() = findViewById<TextView>(R.id.tv_call_title)
fun View.findTvCallUsual() = findViewById<BltTextView>(R.id.tv_call_usual)
fun View.findTvChangePhoneNum() = findViewById<TextView>(R.id.tv_change_phone_num)
fun View.findTvLandlordName() = findViewById<TextView>(R.id.tv_landlord_name)
fun View.findTvLookPhone() = findViewById<BltTextView>(R.id.tv_look_phone)
fun View.findTvPhoneDes() = findViewById<TextView>(R.id.tv_phone_des)
/**
 * tv_phone_num is a MediumBoldTextView, but tv_title_phone_num is a plain TextView.
 */
fun View.findTvPhoneNum() = findViewById<MediumBoldTextView>(R.id.tv_phone_num)
fun View.findTvPrivacyDes() = findViewById<TextView>(R.id.tv_privacy_des)
fun View.findTvRechargeVip() = findViewById<BLTextView>(R.id.tv_recharge_vip)
fun View.findTvTitlePhoneNum() = findViewById<TextView>(R.id.tv_title_phone_num)
