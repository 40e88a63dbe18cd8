package earnings.views

import android.view.View
import android.widget.ImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.tourists.R

/**
 * Looks up tvWxCount under this view; returns null when this layout has no such id, so callers
 * must handle null.
 */
fun View.findTvWxCount(): MediumBoldTextView? = findViewById(R.id.tvWxCount)

fun View.findTvValidWxCount(): MediumBoldTextView? = findViewById(R.id.tvValidWxCount)

fun View.findTvEarnCount(): MediumBoldTextView? = findViewById(R.id.tvEarnCount)

fun View.findTvDealCount(): MediumBoldTextView? = findViewById(R.id.tvDealCount)

/**
 * llBalance is a BLLinearLayout, so a plain LinearLayout cast would also work, but this keeps the
 * library type.
 */
fun View.findLlBalance(): BLLinearLayout? = findViewById(R.id.llBalance)

fun View.findTvBalance(): MediumBoldTextView? = findViewById(R.id.tvBalance)

fun View.findLlProfitRate(): BLLinearLayout? = findViewById(R.id.llProfitRate)

fun View.findTvProfitRateTitle(): MediumBoldTextView? = findViewById(R.id.tvProfitRateTitle)

fun View.findTvShareMiniProgram(): BLTextView? = findViewById(R.id.tvShareMiniProgram)

/**
 * The returned VerticalScrollTextView is null when the current layout does not include tvScroll.
 */
fun View.findTvScroll(): VerticalScrollTextView? = findViewById(R.id.tvScroll)

fun View.findClRecord(): BLConstraintLayout? = findViewById(R.id.clRecord)

fun View.findClChat(): BLConstraintLayout? = findViewById(R.id.clChat)

fun View.findClChatInfo(): BLConstraintLayout? = findViewById(R.id.clChatInfo)

fun View.findIvTopImg(): ImageView? = findViewById(R.id.ivTopImg)

fun View.findIvDataStatistics(): ImageView? = findViewById(R.id.ivDataStatistics)

/**
 * The id says llDownloadWechatQrCode but the view is a BLTextView, so it must stay typed as
 * BLTextView.
 */
fun View.findLlDownloadWechatQrCode(): BLTextView? = findViewById(R.id.llDownloadWechatQrCode)
