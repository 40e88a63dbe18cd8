package com.gardevik.tourists.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.TenantAgreementAdapter
import com.gardevik.tourists.entity.AgreementBean
import com.gardevik.tourists.entity.TenantAgreementBean
import tourists.views3.TenantAgreementView
import app.navigation.Router
import app.tourists.presenter.AgreementPresenter
import app.tourists.presenter.AgreementView

/**
 * Lists the tenant agreements from AgreementPresenter; tapping a row opens that agreement's
 * check_url in the shared web view page.
 */
class TenantAgreementListActivity :
    BaseMvpActivity<AgreementView>(),
    TenantAgreementView {

    private val adapter by lazy { TenantAgreementAdapter() }

    override fun refresh() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tenant_agreement_list
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    /**
     * Called from onCreate after super, so the views from getLayoutId exist; the first load passes
     * true, and swipe-to-refresh passes false.
     */
    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            presenter.fetchProtocolList(false)
        }
        findViewById<RecyclerView>(R.id.rvAgreement).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            openAgreement(position)
        }
        presenter.fetchProtocolList(true)
    }

    private fun openAgreement(position: Int) {
        // The cast throws if the adapter holds anything other than AgreementBean, and position
        // must still index the current data.
        val data = adapter.data[position] as AgreementBean
        val bundle = Bundle().apply {
            putString("web_url", data.check_url)
        }
        Router.openWithBundle(
            this, "/OARWebModule/generalWebViewPage", bundle
        )
    }

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter(this)
    }

    /**
     * Ends the swipe spinner before rebinding; a null result passes null to setNewData rather than
     * keeping the old rows.
     */
    override fun showTenantAgreement(data: TenantAgreementBean?) {
        if (findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
        }
        adapter.setNewData(data?.list)
    }

    override fun showAgreementError(errorMsg: String?) {
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
