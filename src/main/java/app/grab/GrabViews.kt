package app.grab

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which resolves the views.
val Activity.ivAvatar: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_avatar) }

val Activity.tvNickname: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_nickname) }

val Activity.tvDateTime: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_date_time) }

val Activity.tvHour: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_hour) }

val Activity.tvMin: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_min) }

val Activity.tvSec: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_sec) }

val Activity.tvContent: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

val Activity.btnGrab: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.btn_grab) }

val Activity.llCountDownTimer: LinearLayout? get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_count_down_timer) }

val Fragment.ivAvatar: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_avatar) }

val Fragment.tvNickname: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_nickname) }

val Fragment.tvDateTime: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_date_time) }

val Fragment.tvHour: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_hour) }

val Fragment.tvMin: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_min) }

val Fragment.tvSec: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_sec) }

val Fragment.tvContent: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_content) }

val Fragment.btnGrab: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.btn_grab) }

val Fragment.llCountDownTimer: LinearLayout? get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_count_down_timer) }


val ViewFinder.ivAvatar: ImageView? get() = findView(this, R.id.iv_avatar) as ImageView?

val ViewFinder.tvNickname: MediumBoldTextView? get() = findView(this, R.id.tv_nickname) as MediumBoldTextView?

val ViewFinder.tvDateTime: TextView? get() = findView(this, R.id.tv_date_time) as TextView?

val ViewFinder.tvHour: BLTextView? get() = findView(this, R.id.tv_hour) as BLTextView?

val ViewFinder.tvMin: BLTextView? get() = findView(this, R.id.tv_min) as BLTextView?

val ViewFinder.tvSec: BLTextView? get() = findView(this, R.id.tv_sec) as BLTextView?

val ViewFinder.tvContent: TextView? get() = findView(this, R.id.tv_content) as TextView?

val ViewFinder.btnGrab: MediumBoldTextView? get() = findView(this, R.id.btn_grab) as MediumBoldTextView?

val ViewFinder.llCountDownTimer: LinearLayout? get() = findView(this, R.id.ll_count_down_timer) as LinearLayout?
