package view.finder.house

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * Ids come from the trace module's R. Each getter returns null when the receiver's subtree lacks
 * the id. It repeats the lookup on every access, so within bind code read a view once into a
 * local.
 */
val View.clClear: ConstraintLayout?
    get() = findViewById(R.id.clClear)
val View.flDel: BLFrameLayout?
    get() = findViewById(R.id.flDel)
val View.guideline: Guideline?
    get() = findViewById(R.id.guideline)
val View.ivCall: BLImageView?
    get() = findViewById(R.id.ivCall)
val View.ivDel: ImageView?
    get() = findViewById(R.id.ivDel)
val View.iv_brand_label: ImageView?
    get() = findViewById(R.id.iv_brand_label)
/**
 * The declared type must match the XML class or the generic cast throws when the value is used.
 */
val View.iv_house_image: RoundedImageView?
    get() = findViewById(R.id.iv_house_image)
val View.iv_vedio: ImageView?
    get() = findViewById(R.id.iv_vedio)
val View.llClear: LinearLayout?
    get() = findViewById(R.id.llClear)
val View.llMark: LinearLayout?
    get() = findViewById(R.id.llMark)
val View.llRentedCover: BLFrameLayout?
    get() = findViewById(R.id.llRentedCover)
val View.ll_house_labels: LabelsRow?
    get() = findViewById(R.id.ll_house_labels)
val View.ll_title: LinearLayout?
    get() = findViewById(R.id.ll_title)
val View.tvMark: TextView?
    get() = findViewById(R.id.tvMark)
val View.tvMask: TextView?
    get() = findViewById(R.id.tvMask)
val View.tvSendTiktok: BLFrameLayout?
    get() = findViewById(R.id.tvSendTiktok)
val View.tvSendWechat: BLFrameLayout?
    get() = findViewById(R.id.tvSendWechat)
val View.tv_desc: TextView?
    get() = findViewById(R.id.tv_desc)
val View.tv_exclusive_house: BLTextView?
    get() = findViewById(R.id.tv_exclusive_house)
/**
 * Several ids here share names with other finder files; the imported package decides which R id is
 * used.
 */
val View.tv_house_price: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_price)
val View.tv_provider: TextView?
    get() = findViewById(R.id.tv_provider)
val View.tv_sublet_label: TextView?
    get() = findViewById(R.id.tv_sublet_label)
val View.tv_title: MediumBoldTextView?
    get() = findViewById(R.id.tv_title)
