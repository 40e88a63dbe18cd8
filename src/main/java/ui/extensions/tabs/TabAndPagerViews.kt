package ui.extensions.tabs

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import app.view.host.ViewFinder

// 布局文件中的View
val Activity.tabLayout: BltTabLayout? get() = (this as ViewFinder).run { findViewById<BltTabLayout?>(this, R.id.tabLayout) }
val Fragment.tabLayout: BltTabLayout? get() = (this as ViewFinder).run { findViewById<BltTabLayout?>(this, R.id.tabLayout) }
val ViewFinder.tabLayout: BltTabLayout? get() = findViewById(this, R.id.tabLayout) as BltTabLayout?

val Activity.tool_bar: BltToolbar? get() = (this as ViewFinder).run { findViewById<BltToolbar?>(this, R.id.tool_bar) }
val Fragment.tool_bar: BltToolbar? get() = (this as ViewFinder).run { findViewById<BltToolbar?>(this, R.id.tool_bar) }
val ViewFinder.tool_bar: BltToolbar? get() = findViewById(this, R.id.tool_bar) as BltToolbar?

val Activity.viewPager: ViewPager2? get() = (this as ViewFinder).run { findViewById<ViewPager2?>(this, R.id.viewPager) }
val Fragment.viewPager: ViewPager2? get() = (this as ViewFinder).run { findViewById<ViewPager2?>(this, R.id.viewPager) }
val ViewFinder.viewPager: ViewPager2? get() = findViewById(this, R.id.viewPager) as ViewPager2?
