package app.telmelio

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.verification.VerificationCodeView
import com.gardevik.tourists.R

/**
 * 推送
 */
fun View.findClTop() = findViewById<BLConstraintLayout>(R.id.clTop)
/**
 * Returns null when no view with this id lies under the receiver.
 */
fun View.findView() = findViewById<BLView>(R.id.view)
fun View.findIvMap() = findViewById<SimpleDraweeView>(R.id.ivMap)
/**
 * The id here is toolBar, while app.inquiry has a function with the same name that looks up
 * tool_bar. The import picks which one runs.
 */
fun View.findToolBar() = findViewById<BltToolbar>(R.id.toolBar)
fun View.findTvClosePush() = findViewById<BLTextView>(R.id.tvClosePush)
/**
 * The id is named clParent, but it is typed as RelativeLayout. A view of any other class in the
 * layout throws ClassCastException.
 */
fun View.findClParent() = findViewById<RelativeLayout>(R.id.clParent)
fun View.findLlEnd() = findViewById<BLLinearLayout>(R.id.llEnd)
fun View.findRvEnd() = findViewById<RecyclerView>(R.id.rvEnd)

//动态码
fun View.findLlCode() = findViewById<BLLinearLayout>(R.id.llCode)
/**
 * The ids come from com.gardevik.tourists.R, so these lookups only succeed on layouts that define
 * those ids.
 */
fun View.findCodeView() = findViewById<VerificationCodeView>(R.id.codeView)
fun View.findTvCodeCancel() = findViewById<BLTextView>(R.id.tvCodeCancel)
fun View.findTvCodeConfirm() = findViewById<BLTextView>(R.id.tvCodeConfirm)

// 见面时间与地点
fun View.findTvMeetTime() = findViewById<TextView>(R.id.tvMeetTime)
fun View.findTvMeetAddress() = findViewById<TextView>(R.id.tvMeetAddress)

/**
 * Each lookup here is independent, so a missing id affects only its own result.
 */
fun View.findTvCallManage() = findViewById<BLTextView>(R.id.tvCallManage)
fun View.findTvCallRenter() = findViewById<BLTextView>(R.id.tvCallRenter)
fun View.findTvPushDetail() = findViewById<BLTextView>(R.id.tvPushDetail)
fun View.findTvPushId() = findViewById<TextView>(R.id.tvPushId)
fun View.findTvClockInTime() = findViewById<MediumBoldTextView>(R.id.tvClockInTime)
