package com.gardevik.tourists.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import app.navigation.SchemeRouter
import app.tourists.presenter.EmptyPresenter
import app.tourists.presenter.EmptyViewContract
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import tourists.views3.TouristsListView

class DoTaskActivity : BaseMvpActivity<EmptyViewContract>(), TouristsListView {
    @Arg("areaName")
    var areaName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_do_task
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))

        val lightStatusBarManager = BltStatusBarManager(this)
        lightStatusBarManager.enableLightStatusBarCompat(this)
    }

    /**
     * A name containing "板块" has its last two characters dropped, for example "徐汇板块" becomes "徐汇".
     * This assumes the word is at the end; the suffix "板块" is added back in the headline.
     */
    private fun getTaskBoardName(): String {
        if (!areaName.isNullOrEmpty() && areaName!!.contains("板块")) {
            return areaName!!.substring(0, areaName!!.length - 2)
        }
        return areaName ?: ""
    }

    private fun initView() {
        val taskBoardName = getTaskBoardName()
        // With no area name the headline stays in its layout-default visibility and text.
        if (taskBoardName == "") {
            return
        }
        // The name is inserted into HTML unescaped, so markup characters in it would be rendered.
        val html = Html.fromHtml("我要去做<font color=#FF8E00>${taskBoardName}</font>板块的任务")
        findViewById<TextView>(R.id.tv_top_des).text = html
        findViewById<TextView>(R.id.tv_top_des).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //页面渲染数据
        initView()
        //按钮添加事件
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_take_photo).setOnClickListener { v: View? -> onTakePhotoClick(v) }
        //直接发房
        findViewById<TextView>(R.id.tv_send_house).setOnClickListener { v: View? -> onSendHouseClick(v) }
    }

    @SensorsDataInstrumented
    private fun onTakePhotoClick(view: View?) {
        onTakePhoto()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSendHouseClick(view: View?) {
        openCluePublish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onTakePhoto() {
        SchemeRouter.getInstance().openUrl(this, "/OARHouseModule/taskVipCenterHomePage?need_login=1");
    }

    private fun openCluePublish() {
        val url = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/cluepublish"
        SchemeRouter.getInstance().openUrl(this, url)
    }

    override fun refresh() {}
}
