package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ShopBrowserRecordEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.ImageLoader
import app.util2.StringUtil

/**
 * 浏览记录
 */
class VisitTraceActivity : AppCompatActivity(), ViewLookup {

    private var browserRecord: ShopBrowserRecordEntity? = null

    /**
     * The adapter is built on first use, when initView assigns it to the pager after onCreate has
     * started.
     */
    private val adapterLazy = lazy {
        VisitTracePagerAdapter(this)
    }

    private var viewFinder = CachedViewLookup()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBrowserDataEvent(event: CommonBean) {
        // Only events keyed "house_browser_data" that carry a ShopBrowserRecordEntity update the
        // header; all other CommonBean events are ignored.
        if (event.key == "house_browser_data") {
            if (event.dataValue is ShopBrowserRecordEntity) {
                this.browserRecord = event.dataValue as ShopBrowserRecordEntity
                findView<TextView>(this, R.id.tvNickname)?.text = browserRecord?.nickname
                ImageLoader.loadHeaderUrl(
                    this,
                    browserRecord?.avatar,
                    findView<ImageView>(this, R.id.ivHeadPortrait)!!
                )

                // A missing record or count is rendered inside the text as "null" rather than
                // hiding the line.
                findView<TextView>(this, R.id.tvNumVisit)?.text =
                    "7天内累计访问${browserRecord?.user_visit_cnt_7}次"
            }
        }
    }

    fun initView() {
        // Throws if the layout has no toolBar view, since the result is force-unwrapped.
        BltStatusBarManager(this).applyStatusBarPadding(findView<BltToolbar>(this, R.id.toolBar)!!)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        val selectIndex = intent?.extras?.getString("selectIndex", "0")

        // Registration happens before any event can arrive, so a record posted while this screen
        // is open fills the header; onDestroy undoes it.
        EventBus.getDefault().register(this)


        findView<BltTextView>(this, R.id.tvCopy)?.setOnClickListener {
            onCopyClick()
        }

        findView<ViewPager2>(this, R.id.viewPager)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findView<BltTabLayout>(this@VisitTraceActivity, R.id.tabLayout)?.setSelectTab(position)
            }
        })

        findView<BltTabLayout>(this, R.id.tabLayout)?.onTabChangeListener = { position ->
            val vp2 = findView<ViewPager2>(this@VisitTraceActivity, R.id.viewPager)
            // Selecting a tab moves the pager and the pager then reselects the tab, so this check
            // stops that round trip from setting the same page again.
            if (vp2?.currentItem != position) {
                findView<ViewPager2>(this@VisitTraceActivity, R.id.viewPager)?.setCurrentItem(position)
            }
        }
        findView<ViewPager2>(this, R.id.viewPager)?.adapter = pagerAdapter

        // selectIndex arrives as a string that defaults to "0"; toInt() throws on any non-numeric
        // value, and the index must be 0 or 1 to match the two pages.
        findView<ViewPager2>(this, R.id.viewPager)?.currentItem = selectIndex?.toInt() ?: 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visit_trace)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onCopyClick() {
        val nickname = browserRecord?.nickname
        // Copying happens only after a record with a non-empty nickname has arrived; before that
        // the click does nothing.
        if (nickname.isNullOrEmpty().not()) {
            StringUtil.copyText(this, browserRecord?.nickname)
        }
    }

    inner class VisitTracePagerAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Both pages receive the same openId from the launching intent and differ only in
            // type: page 0 gets 2 and page 1 gets 3.
            val openId = intent?.extras?.getString("openId")
            bundle.putString("openId", openId)
            when (position) {
                0 -> {
                    bundle.putInt("type",2)
                }
                1 -> {
                    bundle.putInt("type",3)
                }
            }

            val fragment = HouseBrowseRecordFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Must stay in step with the two cases above and with the selectIndex values the launcher
         * passes.
         */
        override fun getItemCount(): Int {
            return 2
        }
    }

    private val pagerAdapter: VisitTracePagerAdapter
        get() = adapterLazy.value

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return viewFinder.findView(owner, id)
    }
}
