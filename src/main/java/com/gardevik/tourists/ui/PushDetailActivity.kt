package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.navigation.Router
import app.util2.ImageLoader
import app.util2.StringUtil
import app.util2.UserPrefs

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushDetailBean

import app.tourists.presenter.PushDeleteView
import app.tourists.presenter.PushDetailPresenter

import kotlinx.android.synthetic.main.activity_push_detail.*

import tourists.views3.PushDetailView

class PushDetailActivity : BaseMvpActivity<PushDeleteView>(), PushDetailView {

    private var pushId: String? = null
    private var pushUserMobile: String? = null

    private val houseAdapter by lazy { PushHouseListAdapter() }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(toolBar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    fun initData() {
        // A missing extra becomes an empty string, so the checks below see empty rather than null.
        pushId = intent?.extras?.get("push_id") as String? ?: ""
        pushUserMobile = intent?.extras?.get("push_user_mobile") as String? ?: ""
        // finish() does not stop onCreate, so initViews, initView and refresh still run afterwards
        // with an empty id.
        if(pushId.isNullOrEmpty()){
            finish()
        }
    }

    fun initView() {
        rvHouse.layoutManager = LinearLayoutManager(this)
        rvHouse.adapter = houseAdapter
        houseAdapter.setOnItemChildClickListener { _, view, position ->
            onHouseItemChildClick(view, position)
        }
    }

    private fun onHouseItemChildClick(view: View, position: Int) {
        when(view.id){
            R.id.tvDetail -> {
                val item = houseAdapter.getItem(position)
                val bundle = Bundle().apply{
                    // The item is assumed present; a position outside the adapter data throws
                    // here.
                    putString("house_id",item!!.houseId)
                    putString("push_user_mobile",pushUserMobile)
                    // The entrance value tags where the house detail was opened from.
                    putString("entrance", "23")
                }
                // When no user id is stored, the detail path is passed as next_page_path so that
                // the login page can continue there.
                if(StringUtil.isNotEmpty(UserPrefs.getUserId(this))){//已登录直接进入房源详情，否则先登录
                    Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)

                }else{
                    bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                    Router.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", bundle)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initViews()
        initView()
        // The refresh callback is attached before the first load, so the data helper can trigger a
        // reload from the parent view.
        dataHelper.bindTargetView(clParent) { refresh() }
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_detail
    }

    override fun createPresenter(): PushDeleteView {
        return PushDetailPresenter(this)
    }

    override fun refresh() {
        // Presents the detail by calling fetchPushDetail with the id; pushId is never null here
        // because initData replaces null with an empty string.
        presenter.fetchPushDetail(pushId!!)
    }

    @SuppressLint("SetTextI18n")
    override fun showPushDetail(info: PushDetailBean) {
        val headImg = info.headImg
        ImageLoader.loadHeaderUrl(this, headImg, ivHeader)
        tvNickname.text = info.userName
        tvPhone.text = info.userMobile
        tvShowingsTime.text = "约定看房时间："+info.tripTime
        tvMeetAddress.text = "约定见面地点："+info.orderPlace
        tvCommissionRate.text = "成交分润比例："+info.agentShareRate
        tvPushTime.text = "发布时间："+info.pushTime
        houseAdapter.setNewData(info.houseList)
    }

}
