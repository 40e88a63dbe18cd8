/*
 * Shows a header of counts, rule text and exchange rows above a three-tab pager, and lets the user
 * submit an exchange of a given type after confirming it. onCreate sets up the toolbar and click
 * targets, then loadSurveyHead fetches the header. The first response builds the pager, and later
 * responses post a sheetHouseRefresh event over EventBus instead. Tapping an exchange row looks up
 * the matching entry in the cached surveyHead, and showConfirmDialog asks for confirmation.
 * submitExchange then posts the type and, on success, reloads the header and opens the exchange
 * record page.
 */
package com.gardevik.homemodule.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SurveyHeadDes
import com.gardevik.homemodule.view.SheetHouseListFragment
import com.gardevik.homemodule.view.SheetTaskListFragment
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import app.house.api.HouseApi
import app.navigation.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util2.AppBarStateListener
import com.gardevik.base.utils.BltStatusBarManager
import com.trello.rxlifecycle2.android.ActivityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.PresenterLifecycle

/**
 * Activity that caches the header response and uses one click handler for all of its tappable
 * header views.
 */
class SheetHouseActivity : BaseMvpActivity<SheetHouseActivity.SheetHousePresenter>(), View.OnClickListener {

    private var lastSurveyHead: SurveyHeadDes? = null
    /**
     * Latest header response, null until the first load succeeds. setupViewPager reads its area
     * for the first page, and onClick reads it to find the entry for a tapped row, so taps made
     * before a load succeeds do nothing.
     */
    private var surveyHead: SurveyHeadDes? = null
    private var loading = false
    /**
     * Assigned at the end of onCreate. submitExchange's success callback uses it, and by then it
     * is set because an exchange can only start from a click after onCreate has returned.
     */
    private lateinit var mContext: Context
    /**
     * Index of the selected pager page, written by onPageSelected.
     */
    private var currentTab = 0
    /**
     * When true, the next header response builds the pager; when false, it posts a
     * sheetHouseRefresh event instead. onCreate sets it true and a successful exchange sets it
     * false.
     */
    private var needRefresh = true

    private var fragments: MutableList<Fragment> = ArrayList()

    /**
     * Receives events on the main thread once onCreate registers this activity with EventBus; only
     * the refresh_profit_rate_type key is matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshProfitRateEvent(event: CommonBean) {
        when (event.key) {
            "refresh_profit_rate_type" -> {
                val type = event.value
            }
        }
    }

    /**
     * Builds the three pages and keeps the tab strip and ViewPager2 in step in both directions.
     * Page 0 takes its area from surveyHead, so this must run after a header has loaded; pages 1
     * and 2 differ only by the index passed to newInstance.
     */
    private fun setupViewPager() {

        fragments.add(SheetHouseListFragment.create(0, surveyHead?.area))

        fragments.add(SheetTaskListFragment.newInstance(1))

        fragments.add(SheetTaskListFragment.newInstance(2))

        //viewpager加载adapter
        val pagerAdapter =
            SheetFragmentAdapter(
                fragments,
                this
            )
        val tabLayout = findViewById<BltTabLayout>(R.id.tabLayout)
        // Titles are in page order and must line up with the three fragments added above.
        tabLayout.setTabs(listOf("待拍房源", "已抢任务", "已提交任务"))
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager)
        var registerOnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).visibility =
                            View.GONE
                    } else {
                        findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).visibility =
                            View.GONE
                    }
                    currentTab = position

                    // Moves the tab strip to match when the user swipes between pages.
                    findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)


                }
            }

        viewPager2.registerOnPageChangeCallback(registerOnPageChangeCallback)
        // A tab tap changes the page only when the pager is on a different page, so a tab
        // selection made by onPageSelected does not set the page again.
        tabLayout.onTabChangeListener = { position ->
            if (findViewById<ViewPager2>(R.id.viewPager).currentItem != position) {
                findViewById<ViewPager2>(R.id.viewPager).currentItem = position
            }
        }
        viewPager2.adapter = pagerAdapter

    }

    /**
     * Posts the exchange type as the single form entry type, for example {type=2} for the member
     * row. On success it sets needRefresh false and reloads the header, so the values refresh
     * without calling setupViewPager, and then opens the exchange record page.
     * bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
     */
    fun submitExchange(type: String) {
        loading = true

        val data = mapOf("type" to type)
        val observable =
            ApiConfig.getApiRetrofit().create(HouseApi::class.java).exchange(data)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : LoadingObserver<String?>(this@SheetHouseActivity) {

                // The observer's own failure handling toasts the server's message and closes the
                // loading dialog.
                override fun onFailure(resp: CommonResp<String?>?) {
                    super.onFailure(resp)
                    loading = false
                }

                override fun onData(result: String?) {

                    loading = false
                    // Must come before loadSurveyHead, whose response reads this flag to post
                    // sheetHouseRefresh instead of calling setupViewPager.
                    needRefresh = false
                    loadSurveyHead()

                    Router.open(mContext, "/OARHouseModule/ExchangeRecordPage")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                }
            })
    }

    /**
     * Shows a confirm dialog and falls back to a fixed default title when title is empty.
     * dialogType reaches submitExchange only when the confirm button is pressed, and either button
     * dismisses the dialog.
     */
    fun showConfirmDialog(dialogType: String, title: String, message: String) {
        val messageDialog = BltMessageDialog()
        messageDialog.setStyle(2);
        if (title.isEmpty()) {
            messageDialog.setTitle("温馨提示");
        } else {
            messageDialog.setTitle(title);
        }

        messageDialog.setTitleColor(
            ContextCompat.getColor(
                this,
                R.color.color_333333
            )
        )
        messageDialog.setConfirmText("确认");
        messageDialog.setConfirmColor(
            ContextCompat.getColor(
                this,
                R.color.color_EE3943
            )
        )
        messageDialog.setCancelText("取消")
        messageDialog.setMessage(message)

        // Back presses and outside taps do not close it, so the user has to pick one of the two
        // buttons.
        messageDialog.setCancelable(false)

        messageDialog.setSelectListener { dialog, which ->
            if (BltMessageDialog.CLICK_CONFIRM == which) {
                submitExchange(dialogType)
            }
            messageDialog.dismiss()
        }

        messageDialog.showDialog(supportFragmentManager)


    }

    /**
     * Fetches the header and applies it on the main thread. Depending on needRefresh it builds the
     * pager or broadcasts a refresh, then shows and fills the row pair for each known exchange
     * type and writes the two counts and the rule text.
     */
    fun loadSurveyHead() {
        loading = true

        val surveyHeadRsPObservable =
            ApiConfig.getApiRetrofit().create(HouseApi::class.java).getSurveyHead()
        surveyHeadRsPObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : LoadingObserver<SurveyHeadDes?>(this@SheetHouseActivity) {

                override fun onData(data: SurveyHeadDes?) {
                    // Stored before setupViewPager runs, because that method reads surveyHead's
                    // area for the first page.
                    surveyHead = data
                    loading = false
                    if (needRefresh) {
                        setupViewPager()
                    } else {
                        EventBus.getDefault().post(CommonBean("sheetHouseRefresh", "1"))
                    }
                    data?.let {
                        if (data.exchange_list != null) {
                            // Each type code maps to a fixed pair of views: a summary layout and a
                            // clickable row. For example, an entry of type 6 shows
                            // llVisitorBalance and blClVisitorBalance, with its content in
                            // blVisitorBalanceLeft and its title in blVisitorBalance. Entries with
                            // any other type change no views.
                            for (exchange in data.exchange_list!!) {
                                if (exchange.type == "3") {
                                    findViewById<BLConstraintLayout>(R.id.llProfitRate).visibility =
                                        View.VISIBLE
                                    findViewById<BLConstraintLayout>(R.id.blClChangeVisitor).visibility =
                                        View.VISIBLE
                                    findViewById<BltTextView>(R.id.blChangVisitorLeft).text =
                                        exchange.content
                                    findViewById<BltTextView>(R.id.blChangVisitor).text =
                                        exchange.title

                                } else if (exchange.type == "2") {
                                    findViewById<BLConstraintLayout>(R.id.llBalance).visibility =
                                        View.VISIBLE
                                    findViewById<BLConstraintLayout>(R.id.blClChangeMember).visibility =
                                        View.VISIBLE
                                    findViewById<BltTextView>(R.id.blChangMemberLeft).text =
                                        exchange.content
                                    findViewById<BltTextView>(R.id.blChangMember).text =
                                        exchange.title
                                } else if (exchange.type == "6") {
                                    findViewById<BLConstraintLayout>(R.id.llVisitorBalance).visibility =
                                        View.VISIBLE
                                    findViewById<BLConstraintLayout>(R.id.blClVisitorBalance).visibility =
                                        View.VISIBLE
                                    findViewById<BltTextView>(R.id.blVisitorBalanceLeft).text =
                                        exchange.content
                                    findViewById<BltTextView>(R.id.blVisitorBalance).text =
                                        exchange.title
                                } else if (exchange.type == "7") {
                                    findViewById<BLConstraintLayout>(R.id.llWithdrawal).visibility =
                                        View.VISIBLE
                                    findViewById<BLConstraintLayout>(R.id.blClWithdrawal).visibility =
                                        View.VISIBLE
                                    findViewById<BltTextView>(R.id.blWithdrawalLeft).text =
                                        exchange.content
                                    findViewById<BltTextView>(R.id.blWithdrawal).text =
                                        exchange.title
                                }
                            }

                        }
                    }

                    data?.let {
                        if (data.survey_send_number != null) {
                            // A non-null count is written here first, and the check below then
                            // overwrites it with 0 if it is empty.
                            findViewById<MediumBoldTextView>(R.id.tvSurveySendNumber).setText(data.survey_send_number)
                        }
                    }
                    // Covers both a null response and a missing or empty count: for example, a
                    // null data or a null survey_send_number shows 0, while "12" stays 12.
                    if (data?.survey_send_number.isNullOrEmpty()) {

                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumber).setText("0")

                    }
                    data?.let {
                        if (data.survey_send_number_cash != null) {
                            findViewById<MediumBoldTextView>(R.id.tvSurveySendNumberCash).setText(
                                data.survey_send_number_cash
                            )
                        }
                    }
                    // Applies the same fallback to 0 for the cash count.
                    if (data?.survey_send_number_cash.isNullOrEmpty()) {

                        findViewById<MediumBoldTextView>(R.id.tvSurveySendNumberCash).setText("0")

                    }
                    data?.let {
                        // The rule text is replaced only when present; a null rule_str leaves
                        // whatever the layout or an earlier load set.
                        if (data.rule_str != null) {
                            findViewById<BltTextView>(R.id.blRuleTips).setText(data.rule_str)
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                }

                // This override does not call super.onFailure, so the loading dialog is closed
                // here through dismissDialog. The pager stays unbuilt until a later load succeeds.
                override fun onFailure(resp: CommonResp<SurveyHeadDes?>?) {
                    loading = false
                    dismissDialog()
                }
            })
    }

    /**
     * Lets content draw behind a transparent status bar, then pads the toolbar by the status bar
     * height so its icons sit below it. The toolbar turns white only when the app bar reports
     * COLLAPSED; every other state, including partly collapsed, keeps it transparent.
     */
    private fun setupToolbar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // Asks for window insets to be dispatched again after the layout flags change.
        ViewCompat.requestApplyInsets(findViewById(android.R.id.content))
        setSupportActionBar(findViewById(R.id.tbItem))
        // Clears the toolbar title and turns off the collapsing layout's title, so the header
        // shows no activity label.
        findViewById<Toolbar>(R.id.tbItem).title = ""
        findViewById<CollapsingToolbarLayout>(R.id.containerToolbar).isTitleEnabled = false
        findViewById<Toolbar>(R.id.tbItem).setPadding(0, BltStatusBarManager.getStatusBarHeight(this), 0, 0)
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
            AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State) {
                if (state === AppBarStateListener.State.COLLAPSED) {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.WHITE)
                } else {
                    findViewById<Toolbar>(R.id.tbItem).setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
    }

    /**
     * The toolbar is configured first, the click targets are wired next, and needRefresh is set
     * true right before the first header load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this)
        findViewById<BLTextView>(R.id.tvStartSearch).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMobile).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTopImg).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.llBalance).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.llProfitRate).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClChangeVisitor).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClChangeMember).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blcReleaselHouse).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClVisitorBalance).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.blClWithdrawal).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltvRecord).setOnClickListener(this)

        SheetHouseStatics.setUp()
        // Set before the load so that its response builds the pager.
        needRefresh = true
        loadSurveyHead()
        mContext = this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sheet_house
    }

    // The header is loaded in onCreate and reloaded after an exchange; there is no other reload.
    override fun refresh() {
    }

    /**
     * Returns a presenter whose lifecycle callbacks are empty.
     */
    override fun createPresenter(): SheetHousePresenter {
        return SheetHousePresenter()
    }

    private fun releaseStatics() {
        SheetHouseStatics.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dispatches clicks on the header views. Each exchange row looks for the first entry in
     * surveyHead's exchange_list with its type code (3, 2, 6 or 7) and opens the confirm dialog
     * for that entry. With no header loaded, or no matching entry, nothing happens. The matched
     * entry needs non-null type, title and alert_notice, because the !! operators throw on null.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.llProfitRate -> {
                Router.open(
                    this,
                    "/OARRenterSourceModule/profitRate"
                )
            }
            R.id.blClChangeVisitor -> {
                surveyHead?.let {
                    it.exchange_list?.let {
                        for (exchange in it) {
                            if (exchange.type == "3") {
                                showConfirmDialog(
                                    exchange.type!!,
                                    exchange.title!!,
                                    exchange.alert_notice!!
                                )
                                // break stops at the first match, so a duplicated type opens only
                                // one dialog.
                                break
                            }
                        }
                    }
                }

            }
            R.id.blClChangeMember -> {
                surveyHead?.let {
                    it.exchange_list?.let {
                        for (exchange in it) {
                            if (exchange.type == "2") {
                                showConfirmDialog(
                                    exchange.type!!,
                                    exchange.title!!,
                                    exchange.alert_notice!!
                                )

                                break
                            }
                        }
                    }
                }

            }
            R.id.blClVisitorBalance -> {
                surveyHead?.let {
                    it.exchange_list?.let {
                        for (exchange in it) {
                            if (exchange.type == "6") {
                                showConfirmDialog(
                                    exchange.type!!,
                                    exchange.title!!,
                                    exchange.alert_notice!!
                                )

                                break
                            }
                        }
                    }
                }

            }
            R.id.blClWithdrawal -> {
                surveyHead?.let {
                    it.exchange_list?.let {
                        for (exchange in it) {
                            if (exchange.type == "7") {
                                showConfirmDialog(
                                    exchange.type!!,
                                    exchange.title!!,
                                    exchange.alert_notice!!
                                )

                                break
                            }
                        }
                    }
                }

            }
            // Opens send_house_url from the header when it is present, and does nothing otherwise.
            R.id.blcReleaselHouse -> {
                surveyHead?.let {
                    surveyHead?.let {
                        it.send_house_url?.let {
                            Router.open(this, it)
                        }
                    }
                }

            }
            // Opens the same page that submitExchange opens after a successful exchange.
            R.id.bltvRecord -> {
                Router.open(this, "/OARHouseModule/ExchangeRecordPage")
            }
        }
    }

    /**
     * Serves pages straight from the given list. The page count is the list size, and
     * createFragment returns the fragment at that index, so positions follow the order in which
     * setupViewPager adds them.
     */
    class SheetFragmentAdapter(fragments: List<Fragment>, fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private var fragments: List<Fragment>

        init {
            this.fragments = fragments
        }

        /**
         * Swaps the backing list; getItemCount and createFragment read the new list from then on.
         */
        fun setFragments(fragments: List<Fragment>) {
            this.fragments = fragments
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        fun getFragments(): List<Fragment> {
            return fragments
        }

    }

    /**
     * Presenter with empty onDestroy and onCreate2, so all of this screen's loading and click work
     * is done in the activity itself.
     */
    class SheetHousePresenter : PresenterLifecycle {
        override fun onDestroy() {
        }

        override fun onCreate2() {
        }
    }
}
