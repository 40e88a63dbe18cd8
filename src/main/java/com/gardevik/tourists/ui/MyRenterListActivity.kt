package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContractGenerationRecordResp
import com.gardevik.tourists.entity.EntrustChatUrlResp
import com.gardevik.tourists.entity.MonthDataEntity
import com.gardevik.tourists.entity.MyRenterListResp
import tourists.views3.RoleTitleView
import app.tourists.api.TouristsService
import app.presenter.PresenterLifecycle
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.AppBarStateListener
import app.util2.ImmersiveUtil
import app.util2.LoadingDialogs
import app.util2.StringUtil
import image.target.PendingImageTarget
import network.api.ApiConfig
import net.bravelin.BaseObserver
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_my_renter_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class MyRenterListActivity : BaseMvpActivity<MyRenterListActivity.Presenter>(), View.OnClickListener {

    var renterList: MyRenterListResp? = null
    private var introShown = false
    private var introResp: MyRenterListIntroResp? = null // 入口弹窗数据
    private var introLoading = false // 入口弹窗数据请求中
    private var currentTab = 0
    var fragments: MutableList<Fragment> = mutableListOf()


    private fun shareMiniProgram() {
        val load = LoadingDialogs.createLoadingDialog(this)
        load.show()
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchEntrustChatUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<EntrustChatUrlResp>() {
                override fun onFailure(resp: CommonResp<EntrustChatUrlResp>?) {
                    ToastUtil.showNormal(resp?.msg)
                    load.dismiss()
                }

                override fun onData(data: EntrustChatUrlResp?) {
                    // Only a non-blank URL is opened; the loading dialog is dismissed on every
                    // outcome, including errors.
                    if (data?.moduleUrl.isNullOrBlank().not()) {
                        SchemeRouter.getInstance().openUrl(this@MyRenterListActivity, data?.moduleUrl)
                    }
                    load.dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    load.dismiss()
                }
            })
    }

    /**
     * Pushes the current phone number or ID text into the visible page. Called from the search
     * button, the input dialog and the data helper's retry action.
     */
    private fun searchRenter() {
        val mobile = tvMobile.text.toString()
        (fragments[currentTab] as RoleTitleView).setSearchText(mobile)
    }

    private fun showProtocolDialog(content: String, highlight: String) {
        val dialog = LayoutInflater.from(this)
            .inflate(R.layout.layout_my_renter_protocol_dialog, null)

        val tvSubTitle = dialog.findViewById<View>(R.id.tv_sub_title) as TextView
        val tvAgree = dialog.findViewById<View>(R.id.tv_agree_protocol) as BLTextView
        val protocolDialog = AppCompatDialog(this, R.style.CustomWidthFullDialog)
        protocolDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        protocolDialog.setContentView(dialog)
        protocolDialog.show()

        // Every occurrence of the highlight text inside the content is wrapped in bold tags before
        // the string is parsed as HTML. With an empty highlight, replace inserts the tags between
        // every character.
        tvSubTitle.text = Html.fromHtml(
            content.replace(
                highlight,
                String.format("<b>%s</b>", highlight)
            )
        )

        // Agreeing posts the accept rule first. Only a successful response opens the profit-rate
        // page; a failure just closes the dialog, so the user can reach the dialog again on a
        // later refresh.
        tvAgree.setOnClickListener {
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java)
                .addAcceptRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                    object : BaseObserver<String>() {
                        override fun onData(data: String?) {
                            protocolDialog.dismiss()

                            Router.open(
                                this@MyRenterListActivity,
                                "/OARRenterSourceModule/profitRate"
                            )
                        }

                        override fun onFailure(resp: CommonResp<String>?) {
                            protocolDialog.dismiss()
                        }
                    }
                )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun showIntroDialog(introResp: MyRenterListIntroResp) {
        // Showing a DialogFragment can throw when the activity state is already saved; such
        // failures are dropped and the dialog is not shown.
        try {
            MyRenterListIntroDialog.newInstance(introResp)
                .show(supportFragmentManager, "MyRenterListIntroDialog")
        } catch (ignore: Exception) {
        }
    }

    private fun initToolbar() {
        // 设置状态条为全透明
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        ViewCompat.requestApplyInsets(findViewById(android.R.id.content))
        setSupportActionBar(tbItem)
        tbItem.title = ""
        containerToolbar.isTitleEnabled = false
        tbItem.setPadding(0, ImmersiveUtil.getStatusBarHeight(this), 0, 0)
        // The toolbar turns white only when the app bar is fully collapsed; in any other state it
        // stays transparent over the header image.
        appbar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State) {
                if (state == AppBarStateListener.State.COLLAPSED) {
                    tbItem.setBackgroundColor(Color.WHITE)
                } else {
                    tbItem.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindRenterData(renterList: MyRenterListResp) {
        // The content view is shown before fields are filled, and the response is kept so the
        // balance tap can read its wallet URL.
        dataHelper.showContent()
        this.renterList = renterList
        if (renterList.topImgUrl.isNullOrEmpty()) {
            ivTopImg.visibility = View.GONE
        } else {
            // 顶部图片
            Glide.with(this)
                .load(renterList.topImgUrl)
                .into(PendingImageTarget(ivTopImg))
            ivTopImg.visibility = View.VISIBLE
        }

        // 余额
        tvBalance.text = renterList.walletInfo?.walletBalance ?: "0"

        // 分佣模式
        tvProfitRateTitle.text = "当前分佣模式：" + renterList.commission_allot_type_name
    }

    private fun loadContractRecords() {
        // Requests the first page of records with a page size of 20; the key order is kept by the
        // linked map.
        val map = LinkedHashMap<String, String>()
        map["P"] = "1"
        map["S"] = "20"
        ApiConfig
            .getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchContractGenerationRecord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<ContractGenerationRecordResp>() {
                override fun onData(data: ContractGenerationRecordResp?) {
                    // The record strip stays hidden when the list is null or empty; the non-null
                    // assertion below relies on this check.
                    if (!data?.roll_list.isNullOrEmpty()) {
                        clRecord.visibility = View.VISIBLE
                        tvScroll.setDataSource(data!!.roll_list)
                    }
                }

                override fun onFailure(resp: CommonResp<ContractGenerationRecordResp>?) {
                }
            })
    }

    /**
     * Safe calls return an empty string when the view or its text is not available.
     */
    fun getMobileText(): String {
        return tvMobile?.text?.toString() ?: ""
    }

    private fun loadMonthData() {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchThisMonthData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<MonthDataEntity>() {
                // Each count field that is null or empty is shown as "0", so a partial response
                // never leaves a stale value on screen.
                override fun onData(entity: MonthDataEntity?) {
                    entity?.also {
                        if( it.add_v_count.isNullOrEmpty() )
                            tvWxCount.text = "0"
                        else tvWxCount.text = it.add_v_count

                        if (it.vaild_add_v_count.isNullOrEmpty())
                            tvValidWxCount.text = "0"
                        else tvValidWxCount.text = it.vaild_add_v_count

                        if (it.deal_count.isNullOrEmpty())
                            tvDealCount.text = "0"
                        else tvDealCount.text = it.deal_count

                        if (it.deal_money.isNullOrEmpty())
                            tvEarnCount.text = "0"
                        else tvEarnCount.text = it.deal_money
                    }
                }

                override fun onFailure(resp: CommonResp<MonthDataEntity>?) {
                    ToastUtil.showError(resp?.msg)
                }

            })
    }

    override fun refresh() {
        // introLoading stays true until the intro request either returns data, fails or errors;
        // every path resets it.
        introLoading = true
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchEntranceClickPopRecord()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<MyRenterListIntroResp>() {
                override fun onData(data: MyRenterListIntroResp?) {
                    // Kept so a tap on the top image can reopen the intro dialog without a new
                    // request; stays null until the first response arrives.
                    introResp = data
                    introLoading = false
                    data?.apply {
                        // The intro dialog shows when the server asks for it with "1", or when
                        // introShown is already true; the server flag alone is not required once
                        // introShown is set.
                        if (isShowPop == "1" || introShown) {
                            showIntroDialog(this)
                        }

                        // The protocol dialog is separate from the intro dialog, so both can open
                        // from one response. Null message or highlight text becomes an empty
                        // string.
                        if (is_pop_up == "1") {
                            showProtocolDialog(is_pop_msg ?: "", is_pop_msg_highlight ?: "")
                        }

                        // 提示
                        if (tip.isNullOrEmpty().not()) {
                            tvTips.text = tip
                            tvTips.visibility = View.VISIBLE
                        } else {
                            tvTips.visibility = View.GONE

                        }
                    }
                }

                override fun onFailure(resp: CommonResp<MyRenterListIntroResp>?) {
                    introLoading = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    introLoading = false
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_renter_list
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvStartSearch -> {
                searchRenter()
            }
            R.id.llDownloadWechatQrCode -> {
                QrCodeDialog()
                    .show(supportFragmentManager, "QrCodeDialog")
            }
            R.id.tvShareMiniProgram -> {
                // Sharing only starts when WeChat is installed; otherwise the tap does nothing.
                if (StringUtil.isWechatInstalled(this)) {
                    shareMiniProgram()
                }
            }
            R.id.tvMobile -> { // 输入租客手机号或租客ID
                val mobile = tvMobile.text.toString()
                var etInput: EditText? = null
                val dialog =
                    BltInputDialog().apply {
                        setTitle("租客手机号或租客ID")
                        setHintText("输入租客手机号或租客ID")
                        setInputText(mobile)
                        // Phone input type is used although a renter ID can also be entered, so
                        // the keyboard offers digits and phone symbols.
                        setInputType(InputType.TYPE_CLASS_PHONE)
                        setCancelable(false)
                        // The input view is only known once the dialog's view is ready; the cursor
                        // is moved to the end of the prefilled text.
                        setViewReadyListener { _, view ->
                            etInput = view.findViewById<EditText>(R.id.baseui_dialog_et_input)
                            StringUtil.showKeyboard(etInput)
                            etInput?.setSelection(etInput?.text?.length ?: 0)
                            view.findViewById<View>(R.id.baseui_dialog_iv_close).setOnClickListener {
                                StringUtil.hideKeyboard(etInput)
                                // Dismissal is posted after hiding the keyboard so the keyboard
                                // closes before the dialog's window goes away.
                                etInput?.post {
                                    dismissSafely()
                                }
                            }
                        }
                        setSelectListener { _, selectType ->
                            StringUtil.hideKeyboard(etInput)
                            etInput?.post {
                                // Only select type 2 copies the input into tvMobile and runs a
                                // search; any other type just closes the dialog.
                                if (selectType == BltInputDialog.ACTION_NATURE) {
                                    val inputStr =
                                        etInput?.text?.toString() ?: ""
                                    tvMobile.text = inputStr
                                    searchRenter()
                                }
                                dismiss()
                            }
                        }
                    }
                dialog.showDialog(supportFragmentManager)
            }
            R.id.ivTopImg -> {
                introResp?.let {
                    showIntroDialog(it)
                }
            }
            R.id.llBalance -> {
                renterList?.walletInfo?.url?.apply {
                    SchemeRouter.getInstance().openUrl(this@MyRenterListActivity, this)
                }
            }
            R.id.llProfitRate -> {
                Router.open(this@MyRenterListActivity, "/OARRenterSourceModule/profitRate")
            }
        }

        // Every click is reported to the analytics helper after it has been handled, whatever view
        // it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // Registered here and unregistered in onDestroy, so profit-rate events are received for
        // the whole life of the activity.
        EventBus.getDefault().register(this)
        tvStartSearch.setOnClickListener(this)
        tvMobile.setOnClickListener(this)
        llDownloadWechatQrCode.setOnClickListener(this)
        tvShareMiniProgram.setOnClickListener(this)
        ivTopImg.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        llBalance.setOnClickListener(this)
        llProfitRate.setOnClickListener(this)
        // The retry action of the error view repeats the search on the current page.
        dataHelper.bindTargetView(clContainer) {
            searchRenter()
        }
        // Loading is shown before the pager and requests start; bindRenterData or showErrorView
        // replaces it.
        dataHelper.showLoading()
        initViewPager()
        refresh()

        loadContractRecords()

        // this month's data
        loadMonthData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The scrolling record strip only runs while the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        tvScroll.stopScroll()
    }

    override fun onResume() {
        super.onResume()

        tvScroll.startScroll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfitRateTypeRefresh(event: CommonBean) {
        // Only the profit-rate refresh key with a non-empty value updates the title; other events
        // are ignored.
        if (event.key == "refresh_profit_rate_type") {
            if (!event.value.isNullOrEmpty()){
                tvProfitRateTitle.text = "当前分佣模式：" + event.value
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {

        // The argument passed to each page matches its tab index and the order of the tab titles
        // set below; adding or reordering pages means keeping all three in step.
        fragments.add(MyRenterListChatFragment.newInstance(0))
        fragments.add(RenterViewingPlanFragment.newInstance(1))
        fragments.add(RenterViewingPlanFragment.newInstance(2))

        val adapter = FragmentAdapter(fragments, this)
        tabLayout.setTabs(listOf("加微成功", "看房计划", "已成交"))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTab = position
                tabLayout.setSelectTab(position)
            }
        })

        // The guard avoids setting the same item again when the tab change was itself caused by a
        // swipe that already updated the pager.
        tabLayout.onTabChangeListener = {
            if (viewPager.currentItem != it) {
                viewPager.currentItem = it
            }
        }
        // The adapter is attached after both listeners are registered, so the first onPageSelected
        // reaches the tab layout too.
        viewPager.adapter = adapter
    }

    class FragmentAdapter(var fragments: List<Fragment>, fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the instances built in initViewPager instead of new ones, so the activity's list
         * and the pages shown are the same objects.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    fun showErrorView() {
        dataHelper.showError()
    }

    override fun createPresenter(): Presenter {
        return Presenter()
    }

    @StabilityInferred(parameters = 0)
    class Presenter : PresenterLifecycle {
        override fun onCreate2() {

        }

        override fun onDestroy() {

        }
    }
}
