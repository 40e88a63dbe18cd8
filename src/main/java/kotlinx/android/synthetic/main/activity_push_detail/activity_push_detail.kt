// The views of layout activity_push_detail that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_push_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Finds the push detail screen's views by id on each read: header image, nickname, phone, viewing
 * time, meeting address, commission rate and push time texts, the toolbar, house list and parent
 * layout.
 */
val Activity.ivHeader: ImageView get() = findViewById(R.id.ivHeader)
val Activity.tvNickname: MediumBoldTextView get() = findViewById(R.id.tvNickname)
val Activity.tvPhone: TextView get() = findViewById(R.id.tvPhone)
val Activity.tvShowingsTime: TextView get() = findViewById(R.id.tvShowingsTime)
val Activity.tvMeetAddress: TextView get() = findViewById(R.id.tvMeetAddress)
val Activity.tvCommissionRate: TextView get() = findViewById(R.id.tvCommissionRate)
val Activity.tvPushTime: TextView get() = findViewById(R.id.tvPushTime)
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.rvHouse: RecyclerView get() = findViewById(R.id.rvHouse)
/**
 * clParent is typed ConstraintLayout, so callers can use ConstraintLayout members on it without a
 * cast; the layout must declare that class under this id.
 */
val Activity.clParent: ConstraintLayout get() = findViewById(R.id.clParent)
