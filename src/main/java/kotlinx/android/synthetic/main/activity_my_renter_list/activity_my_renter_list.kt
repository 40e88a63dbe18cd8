// The views of layout activity_my_renter_list that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_my_renter_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.tourists.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Finds the views of the renter list screen by id on each read: a collapsing app bar with its
 * toolbar and header texts, balance and rate blocks, counters, a record block with a scrolling
 * text, and tabs over a ViewPager2.
 */
val Activity.appbar: AppBarLayout get() = findViewById(R.id.appbar)
val Activity.containerToolbar: CollapsingToolbarLayout get() = findViewById(R.id.containerToolbar)
/**
 * tbItem is the androidx.appcompat Toolbar, not the BltToolbar other screens here use.
 */
val Activity.tbItem: Toolbar get() = findViewById(R.id.tbItem)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val Activity.tvStartSearch: TextView get() = findViewById(R.id.tvStartSearch)
val Activity.tvTips: TextView get() = findViewById(R.id.tvTips)
val Activity.ivTopImg: ImageView get() = findViewById(R.id.ivTopImg)
/**
 * The ll and cl blocks on this screen are typed as plain View, so only View members, such as click
 * listeners and visibility, are usable on them without a cast.
 */
val Activity.llBalance: View get() = findViewById(R.id.llBalance)
val Activity.tvBalance: TextView get() = findViewById(R.id.tvBalance)
val Activity.llProfitRate: View get() = findViewById(R.id.llProfitRate)
val Activity.tvProfitRateTitle: TextView get() = findViewById(R.id.tvProfitRateTitle)
val Activity.llDownloadWechatQrCode: View get() = findViewById(R.id.llDownloadWechatQrCode)
val Activity.tvShareMiniProgram: TextView get() = findViewById(R.id.tvShareMiniProgram)
/**
 * The four count texts are plain TextViews; any number they show is set on them as text.
 */
val Activity.tvWxCount: TextView get() = findViewById(R.id.tvWxCount)
val Activity.tvValidWxCount: TextView get() = findViewById(R.id.tvValidWxCount)
val Activity.tvDealCount: TextView get() = findViewById(R.id.tvDealCount)
val Activity.tvEarnCount: TextView get() = findViewById(R.id.tvEarnCount)
val Activity.clRecord: View get() = findViewById(R.id.clRecord)
/**
 * tvScroll is a VerticalScrollTextView, so its scrolling comes from that class, not from these
 * lookups.
 */
val Activity.tvScroll: VerticalScrollTextView get() = findViewById(R.id.tvScroll)
val Activity.clContainer: View get() = findViewById(R.id.clContainer)
val Activity.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
