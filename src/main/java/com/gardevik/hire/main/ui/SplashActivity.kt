package com.gardevik.hire.main.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.hire.R
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.ui.LoginActivity

import app.MainApplication
import app.pay.CityListContract
import app.pay.CityListPresenter
import session.UserSession
import app.util2.AdvertisementPrefs
import app.util2.AppPrefs
import app.util2.FileCopyUtils
import app.util2.StringUtil

import tourists.presenter.PayDialogView

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseMvpActivity<CityListContract>(), PayDialogView {
    // 数据是否加载完成
    private var dataLoaded = false

    // 广告是否已显示
    private var adShown = false

    // 是否Resume状态
    private var resumed = false

    private val scope: CoroutineScope by lazy { MainScope() }

    //广告倒计时任务
    private var countDown: Job? = null

    //广告页展示秒数
    private var countNumber = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 清除预先保存的用户信息
        if (AppPrefs.getBoolean2("pre_access_user_info")) {
            AppPrefs.putString("user_info", "")
            UserSession.clearSession(this)
            AppPrefs.putBoolean("pre_access_user_info", false)
        }

        // Background tasks start only after consent, and refresh waits for it too; denying closes
        // the splash without loading anything.
        if (!AppPrefs.getBoolean2("is_show_private_policy_v1")) {
            PrivatePolicyDialog(this).setOnAgree {
                it.dismiss()
                AppPrefs.putBoolean("is_show_private_policy_v1", true)
                MainApplication.get().initBackgroundTasks()
                MainApplication.get().initTasks.runAll()
                refresh()
            }.setOnDeny {
                it.dismiss()
                finish()
            }.show()
        } else {
            refresh()
        }
    }

    //加载广告或者获取数据
    override fun refresh() {
        presenter.loadCityList()
        presenter.getCustomerGroupId()
        // When the ad is in its display period, the splash waits for the ad instead of jumping as
        // soon as data arrives.
        if (AdvertisementPrefs.isInDisplayPeriod(this)) {
            Glide.with(this).load(AdvertisementPrefs.getImageUrl(this))
                .into(findViewById<ImageView>(R.id.ivAdvertisement))
            adShown = true
            findViewById<ImageView>(R.id.ivAdvertisement).setOnClickListener {
                if (AdvertisementPrefs.isNeedLogin(this) && !StringUtil.isLogin(this)) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        REQUEST_LOGIN_CODE
                    )
                } else {
                    goToMain()
                }
            }

            findViewById<BLTextView>(R.id.bltTvToNext).setOnClickListener {
                goToMainWithData()
            }
        }
    }

    /**
     * Data ready: with no ad, go on at once; otherwise only reveal the skip button and let the
     * countdown or a tap move on. runOnUiThread allows the callback to come from another thread.
     */
    override fun onCityListReady() {
        dataLoaded = true
        if (!adShown) {
            goToMainWithData()
        } else {
            runOnUiThread {
                showSkipButton()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this@SplashActivity).setStatusBarTint(Color.WHITE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    // 跳转主页
    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("go_ad_page", true)
        startActivity(intent)
        finish()
    }

    // 跳转主页
    private fun goToMainWithData() {
        // Forwards the launch Uri so the main screen can handle a deep link.
        val data: Uri? = intent.data
        val intent = Intent(this, MainActivity::class.java)
        if (data != null) {
            Log.d("jdoe", "data=$data")
            intent.data = data
        }

        startActivity(intent)
        finish()

    }

    private fun showSkipButton() {
        findViewById<BLTextView>(R.id.bltTvToNext).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a login that succeeded goes on; a cancelled login leaves the ad on screen.
        if (requestCode == REQUEST_LOGIN_CODE && StringUtil.isLogin(this)) {
            goToMain()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Pausing stops the countdown; onResume starts a new one, which resumes from the
        // countNumber already reached.
        countDown?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (dataLoaded && !adShown) {
            goToMainWithData()
        }

        if (AdvertisementPrefs.isInDisplayPeriod(this)) {
            countDown = startCountdown()
        }
    }

    override fun createPresenter(): CityListContract {
        return CityListPresenter(this)
    }

    /**
     * Uses the cached city file when it is non-empty, otherwise falls back to the local copy, then
     * goes on like onCityListReady.
     */
    override fun onCityListDownloadFailed() {
        val cityFile = File(cacheDir, "chugefang_city_list.json")
        if (cityFile.exists() && cityFile.length() != 0L) {
            val data = FileCopyUtils.readFileText(cityFile)
            AppPrefs.putString("city_list_data", data)
        } else {
            presenter.loadLocalCityList()
        }
        dataLoaded = true
        if (!adShown) {
            goToMainWithData()
        } else {
            runOnUiThread { showSkipButtonDelayed() }
        }
    }


    private fun showSkipButtonDelayed() {
        findViewById<BLTextView>(R.id.bltTvToNext).visibility = View.VISIBLE
    }

    //广告展示倒计时跳转首页
    private fun startCountdown() = scope.launch {
        if (countNumber >= 0) {
            delay(1000L)
            do {
                findViewById<BLTextView>(R.id.bltTvToNext).text =
                    "跳过\n$countNumber"
                countNumber--
                if (countNumber < 0) break
                delay(1000L)
            } while (true)
        }
        if (dataLoaded && resumed) {
            goToMainWithData()
        }
        adShown = false
    }

    companion object {
        private const val REQUEST_LOGIN_CODE = 0x01
    }
}
