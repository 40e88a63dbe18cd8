package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle

import org.greenrobot.eventbus.EventBus

import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R

import kotlinx.android.synthetic.main.fragment_guide_certification.*

import app.tourists.presenter.ContractViewActions
import app.tourists.presenter.PushViewPresenter
import app.navigation.Router
import tourists.views3.TouristsTipView

class GuideCertificationFragment : BaseFragment<ContractViewActions>(), TouristsTipView {

    companion object {

        /**
         * 引导认证弹窗
         */
        fun createFragment(data: String?, url: String?): GuideCertificationFragment {
            return GuideCertificationFragment().apply {
                arguments = Bundle().apply {
                    putString("show_text", data)
                    putString("auth_url", url)
                }
            }
        }
    }

    private var showText: String? = null
    private var authUrl: String? = null
    private var isNeedRefresh: Boolean = false


    override fun initViews() {
        showText = arguments?.getString("show_text")
        authUrl = arguments?.getString("auth_url")
        webview.run {
            // A null text loads an empty page instead of failing.
            val data = showText ?: ""
            loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
        initListener()
    }


    fun initListener() {
        tvConfirm.setOnClickListener {
            Router.openWithBundle(
                hostActivity,
                "/OARWebModule/generalWebViewPage",
                Bundle().apply { putString("web_url", authUrl) })
            // Marks that the user left for authentication, so the next onResume reports it once.
            isNeedRefresh = true
        }
        tvClient.setOnClickListener {
            startActivity(Intent(hostActivity, PushCluesPreviewActivity::class.java).apply {
                putExtra("auth_url", authUrl)
            })
        }

    }

    override fun createPresenter() = PushViewPresenter(this)

    override fun refresh() {

    }

    /**
     * Runs when returning from the web page; the flag is cleared first so the event is posted only
     * once per visit.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            isNeedRefresh = false

            // Posts a CommonBean with key "push_clues_auth" and value "1" for listeners of that
            // key.
            val commonBean = CommonBean("push_clues_auth", "1")
            EventBus.getDefault().post(commonBean)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_certification
    }

}
