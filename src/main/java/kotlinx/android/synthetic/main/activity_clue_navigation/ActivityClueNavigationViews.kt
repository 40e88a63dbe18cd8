// The views of layout activity_clue_navigation that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_clue_navigation

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.verification.VerificationCodeView
import com.gardevik.tourists.R
import com.noober.background.view.BLLinearLayout

val Activity.clParent: RelativeLayout get() = findViewById(R.id.clParent)
val Activity.codeView: VerificationCodeView get() = findViewById(R.id.codeView)
val Activity.ivMap: SimpleDraweeView get() = findViewById(R.id.ivMap)
val Activity.llCode: BLLinearLayout get() = findViewById(R.id.llCode)
val Activity.llEnd: BLLinearLayout get() = findViewById(R.id.llEnd)
val Activity.rvEnd: RecyclerView get() = findViewById(R.id.rvEnd)
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.tvCallManage: TextView get() = findViewById(R.id.tvCallManage)
val Activity.tvCallRenter: TextView get() = findViewById(R.id.tvCallRenter)
val Activity.tvClockInTime: TextView get() = findViewById(R.id.tvClockInTime)
val Activity.tvClosePush: TextView get() = findViewById(R.id.tvClosePush)
val Activity.tvCodeCancel: TextView get() = findViewById(R.id.tvCodeCancel)
val Activity.tvCodeConfirm: TextView get() = findViewById(R.id.tvCodeConfirm)
val Activity.tvMeetAddress: TextView get() = findViewById(R.id.tvMeetAddress)
val Activity.tvMeetTime: TextView get() = findViewById(R.id.tvMeetTime)
val Activity.tvPushDetail: TextView get() = findViewById(R.id.tvPushDetail)
val Activity.tvPushId: TextView get() = findViewById(R.id.tvPushId)
