package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.view.YearEndActivityView
import app.home2.MapKeywordView
import app.home2.YearEndPresenter
import app.navigation.SchemeRouter
import app.util2.EmptyImmutableList
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.YearEndActivityBean
import com.gardevik.homemodule.widget.YearEndActivityProgreeView
import com.gardevik.homemodule.widget.YearEndActivityRedEnvelopeView
import com.gardevik.homemodule.widget.YearEndActivityRuleView
import com.gardevik.homemodule.widget.YearEndActivityTopView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions

class YearEndActivity : BaseMvpActivity<MapKeywordView>(), YearEndActivityView, View.OnClickListener {
    var activityBean: YearEndActivityBean? = null

    override fun createPresenter(): MapKeywordView {
        return YearEndPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_year_end
    }

    override fun showYearEndActivity(bean: YearEndActivityBean?) {
        activityBean = bean
        findViewById<YearEndActivityTopView>(R.id.topView).bindData(bean)
        findViewById<YearEndActivityRedEnvelopeView>(R.id.redEnvelopeView).bind(bean)

        // Grid stays collapsed unless the level is 0 and no amount is set
        findViewById<YearEndActivityProgreeView>(R.id.progressView).collapseToGrid = (
            !(bean != null
                    && bean.redEnvelopeLevel == 0
                    && bean.redEnvelopeAmount.isNullOrBlank())
        )

        findViewById<YearEndActivityProgreeView>(R.id.progressView).setData(bean?.list)
        findViewById<YearEndActivityRuleView>(R.id.ruleView).setData(bean?.activityRule)

        // A null bean or any faceAuth other than "1" keeps the bind-account bar visible.
        findViewById<FrameLayout>(R.id.flBindBankAccount)
            .visibility = if (bean?.faceAuth == "1") View.GONE else View.VISIBLE
    }

    @SuppressLint("CheckResult")
    override fun callLandlordMobile(message: String?) {
        // A blank number never reaches the permission request or the dialer.
        if (message.isNullOrBlank()) {
            ToastUtil.showError("获取到的号码居然为空！")
            return
        }

        // The permission is requested on every call. On denial the user is sent to the system
        // settings, because a repeated request may no longer show a prompt.
        RxPermissions(this)
            .request(*arrayOf(Manifest.permission.CALL_PHONE))
            .subscribe { granted ->
                if (granted) {
                    dialPhone(message)
                } else {
                    ToastUtil.showError("暂无通话权限")
                    EmptyImmutableList.openSystemSettings(this)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthStatusEvent(data: CommonBean) {
        // Other CommonBean events on the bus are ignored. Only this key reloads the data.
        if (data.key == "refresh_auth_status") {
            presenter.getNewYearActivity(dataHelper)
        }
    }

    fun dialPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_CALL)//意图对象：动作 拨打电话
        intent.data = Uri.parse("tel:$phone") //数据url：tel:10086
        // Request code 1 is matched in onActivityResult, so the page reloads once the dialer
        // returns.
        startActivityForResult(intent, 1)//该方法才真正去执行意图
    }

    fun showUnbindDialog() {
        val dialog = BltOperationDialog()
        dialog.setButtonOrientation(LinearLayout.VERTICAL)
        dialog.setStyle(1)
        dialog.setOperator1Text("去绑定")
        dialog.setTitle("提示")
        dialog.setMessage("领取红包需要绑定收款账号\n请先去完成账号绑定")
        dialog.showDialog(supportFragmentManager)
        // The close button is hidden after showing, so the operator button is the only way to
        // leave the dialog.
        dialog.setCloseVisible(false)
        dialog.setSelectListener { operationDialog, value ->
            onUnbindDialogClick(dialog, operationDialog, value)
        }
    }

    private fun onUnbindDialogClick(dialog: BltOperationDialog, operationDialog: BltBaseDialog, value: Int) {
        if (activityBean?.authModuleUrl.isNullOrBlank()) {
            ToastUtil.showError("认证地址居然没有！")
        } else {
            SchemeRouter.getInstance().openUrl(this, activityBean?.authModuleUrl)
        }
        // Always dismisses, whether or not the auth page could be opened, so the dialog never
        // stays up after a tap.
        dialog.dismissSafely()
    }

    override fun refresh() {
        // The swipe spinner is cleared immediately, not when the reload finishes.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        presenter.getNewYearActivity(dataHelper)
    }

    override fun showRedEnvelopeOpened() {
        // Reuses the cached bean instead of reloading. If no data has loaded yet, the views are
        // re-bound with null.
        activityBean?.isOpen = "1"
        showYearEndActivity(activityBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the call started by dialPhone uses code 1, so returning from the dialer reloads the
        // activity data.
        if (requestCode == 1) {
            presenter.getNewYearActivity(dataHelper)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bltTvBindBankAccount) {
            if (activityBean?.authModuleUrl.isNullOrBlank()) {
                ToastUtil.showError("认证地址居然没有！")
            } else {
                SchemeRouter.getInstance().openUrl(this, activityBean?.authModuleUrl)
            }
        } else if (v.id == R.id.ivRedEnvelope) {
            // faceAuth "1" is the same flag that hides the bind-account bar. Any other value,
            // including null, routes to the binding dialog instead of opening the envelope.
            if (activityBean?.faceAuth != "1") {
                showUnbindDialog()
            } else {
                presenter.openRedEnvelope()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this)
            .applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this)
            .enableLightStatusBarCompat(this)

        findViewById<BltTextView>(R.id.bltTvBindBankAccount).setOnClickListener(this)

        findViewById<YearEndActivityRedEnvelopeView>(R.id.redEnvelopeView)
            .openRedEnvelopeClickListener = this

        findViewById<YearEndActivityProgreeView>(R.id.progressView)
            .onCallListener = { data, step -> presenter.getYearEndLandlordMobile(data.landlordUserId) }

        // The data helper calls refresh() again when it needs to reload the scroll container.
        dataHelper.bindTargetView(findViewById<NestedScrollView>(R.id.svContainer)) {
            refresh()
        }
        // The initial load happens here, after all listeners are attached, so the first result
        // binds to fully wired views.
        refresh()

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refresh()
        }

        // Registration here is paired with the unregister in onDestroy. Without it, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
