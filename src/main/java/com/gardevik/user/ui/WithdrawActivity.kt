package com.gardevik.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.user.view.TaskRewardView
import app.vip.MessageView
import app.vip.WithdrawPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.gardevik.user.entity.TaskCenterEntity

class WithdrawActivity : BaseMvpActivity<MessageView>(), TaskRewardView, View.OnClickListener {

    private var aliPayInfo: TaskCenterEntity.AliPayInfo? = null
    private var walletAmount: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun createPresenter(): WithdrawPresenter {
        return WithdrawPresenter(this, dataHelper)
    }

    override fun refresh() {
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        findViewById<TextView>(R.id.tvMobile).text = aliPayInfo?.ali_nickname
        findViewById<TextView>(R.id.tvTotalWithdraw).text = "最多可提现 ¥$walletAmount"
        findViewById<TextView>(R.id.tvRefreshAli).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvAllWithdraw).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvWithdraw).setOnClickListener(this)
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.getSerializableExtra("alipay_info") != null) {
            // Nothing is read when the extra is absent, so aliPayInfo stays null and withdrawing
            // asks for binding.
            aliPayInfo = intent?.getSerializableExtra("alipay_info") as TaskCenterEntity.AliPayInfo
        }
        walletAmount = intent.getStringExtra("wallet_amount")
        // The views are filled only after both extras are read; if wallet_amount is missing, the
        // label shows "null".
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 101 is the rebind started from tvRefreshAli; only a successful result goes
        // on to the presenter.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.loadTaskDetail()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRefreshAli -> {
                val intent = Intent(this, BindAliPayActivity::class.java)
                intent.putExtra("alipay_info", aliPayInfo)
                startActivityForResult(intent, 101)
            }
            R.id.tvAllWithdraw -> {
                // This copies the full wallet amount unchanged into the input field.
                findViewById<EditText>(R.id.etPrice).setText(walletAmount)
            }
            R.id.tvWithdraw -> {
                // A bound account needs a nickname; when it is missing, no withdrawal request is
                // sent.
                if (aliPayInfo == null || aliPayInfo?.ali_nickname == null) {
                    ToastUtil.showError("请先绑定支付宝")
                } else {
                    // The amount is passed on exactly as typed, with no range check here.
                    val money = findViewById<EditText>(R.id.etPrice).text.toString()
                    presenter.withdrawWallet(money, true)
                }
            }
        }
    }

    override fun showTaskDetail(entity: TaskCenterEntity) {
        // After fresh task details arrive, the stored account and the nickname shown are refreshed
        // together.
        aliPayInfo = entity.alipay_info
        findViewById<TextView>(R.id.tvMobile).text = aliPayInfo?.ali_nickname
    }

    override fun showTaskDetailError(error: String?) {
        ToastUtil.showError(error)
    }

    override fun showTaskRewardError(error: String?) {
        ToastUtil.showError(error)
    }

    /**
     * This is called after a successful withdrawal: it confirms with a message, then closes the
     * screen.
     */
    override fun showWithdrawSuccess() {
        ToastUtil.showNormal("提现成功")
        finish()
    }
}
