// The views of layout activity_vip that the code reads through this package (Kotlin Android
// Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_vip

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.user.R
import com.google.android.material.imageview.ShapeableImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/**
 * Finds the VIP screen's views by id on every read: a header with avatar, number and tips, a list,
 * agreement and rules texts, a banner, a privileges list, a scroll view, an open button, a spacer
 * and the toolbar.
 */
val Activity.ivHeaderBg: ImageView get() = findViewById(R.id.ivHeaderBg)
val Activity.ivAvatar: ShapeableImageView get() = findViewById(R.id.ivAvatar)
val Activity.tvNo: MediumBoldTextView get() = findViewById(R.id.tvNo)
val Activity.tvNoTips: TextView get() = findViewById(R.id.tvNoTips)
/**
 * tvVipLeftDays and llOpenVip are the background library's BLTextView and BLLinearLayout, not the
 * app's own Blt widgets, so the two sets of imports must stay distinct.
 */
val Activity.tvVipLeftDays: BLTextView get() = findViewById(R.id.tvVipLeftDays)
val Activity.tvTopTips: TextView get() = findViewById(R.id.tvTopTips)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.tvVipAgreement: TextView get() = findViewById(R.id.tvVipAgreement)
val Activity.vipBanner: Banner get() = findViewById(R.id.vipBanner)
val Activity.rvVipPrivileges: NoScrollRecyclerView get() = findViewById(R.id.rvVipPrivileges)
val Activity.tvRules: TextView get() = findViewById(R.id.tvRules)
/**
 * sv is a BltNestedScrollView; the toolbar and space are found separately, so any link between
 * scrolling and the toolbar is made by the code that reads them.
 */
val Activity.sv: BltNestedScrollView get() = findViewById(R.id.sv)
val Activity.llOpenVip: BLLinearLayout get() = findViewById(R.id.llOpenVip)
val Activity.tvOpenVip: TextView get() = findViewById(R.id.tvOpenVip)
val Activity.space: Space get() = findViewById(R.id.space)
val Activity.toolbar: BltToolbar get() = findViewById(R.id.toolbar)
