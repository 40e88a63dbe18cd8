package com.gardevik.tourists.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesPreviewAdapter
import com.gardevik.tourists.entity.CluePushListBean

import app.navigation.Router

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.android.synthetic.main.activity_push_clues_preview.*

import org.greenrobot.eventbus.EventBus

/**
 * PushCluesPreviewActivity shows a preview list of randomly generated push clues and opens the authorization page.
 */
class PushCluesPreviewActivity : RxAppCompatActivity() {

    private var authUrl: String? = null
    private val adapter = PushCluesPreviewAdapter()
    /**
     * Seeded with a fixed value, so every launch produces the same item count and the same time
     * offsets relative to the current time.
     */
    private val random = Random(0)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private var refreshSubscription: Disposable? = null

    /**
     * Opens the authorization web page for "push for leads".
     */
    fun openAuthWebPage(view: View) {
        val bundle = Bundle().apply {
            putString("web_url", authUrl)
        }
        // Request code 1 must match the check in onActivityResult; changing one without the other
        // means the page never posts the event or closes.
        Router.openForResultWithBundle(this, "/OARWebModule/generalWebViewPage", bundle, 1)
    }

    // 从授权页返回后发送事件并关闭页面
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so returning from the web page by any means, including
        // back, counts as authorized.
        if (requestCode == 1) {
                EventBus.getDefault().post(CommonBean("push_clues_auth", "1"))
            finish()
        }
    }

    private fun showBookFirstToast(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        ToastUtil.showNormal("请先点击下方按钮成为合伙人")
    }

    private fun createRandomItem(): CluePushListBean.Item {
        // Adds a random offset in [0, 2h) to the current time; for example, an offset of 5400000
        // ms shows a trip time 90 minutes from now.
        val time = System.currentTimeMillis() + random.nextLong(2 * 60 * 60 * 1000L)
        return CluePushListBean.Item().apply {
            trip_time = dateFormat.format(time)
        }
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE);

        rv_renters.adapter = adapter

        tv_agree.setOnClickListener {
            openAuthWebPage(it)
        }
    }

    private fun startPeriodicRefresh() {
        refreshSubscription = Observable.interval(1, TimeUnit.SECONDS)   //每秒刷新一次可见条目
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only attached children are visited, so offscreen items are not rebound until
                // they scroll back in.
                for (i in 0 until rv_renters.childCount) {
                    val child = rv_renters.getChildAt(i)
                    // The holder is read from a view tag keyed by the item layout id; children
                    // without that tag, such as headers, are skipped.
                    val holder = child.getTag(R.layout.recycle_item_push_clues) as BaseViewHolder?
                    if (holder != null){
                        val childAdapterPosition = rv_renters.getChildAdapterPosition(child)
                        // Adapter positions include header rows, so the header count is subtracted
                        // to index into the data list.
                        val realLastVisiblePosition=childAdapterPosition - adapter.headerLayoutCount
                        // Bounds check guards against a child whose position is stale or no longer
                        // in the data, for example during a data change.
                        if (realLastVisiblePosition >= 0 && realLastVisiblePosition < adapter.data.size) {
                            val item = adapter.getItem(realLastVisiblePosition)
                            if (item != null) {
                                adapter.bindCountdown(holder, item)
                            }
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_clues_preview)
        // After recreation the URL comes from the saved state rather than the intent, so it
        // survives process death alongside onSaveInstanceState.
        authUrl =
            if (savedInstanceState != null) savedInstanceState.getString("auth_url") else intent.getStringExtra("auth_url")
        initViews()

        // The upper bound is exclusive, so the list holds 5 to 14 items.
        val itemCount = random.nextInt(5, 15)
        val items = ArrayList<CluePushListBean.Item>()
        for (i in 0 until itemCount) {
            items.add(createRandomItem())
        }
        adapter.setNewData(items)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            showBookFirstToast(adapter, view, position)
        }
        // The interval keeps ticking until onDestroy disposes it, and runs while the page is not
        // visible.
        startPeriodicRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("auth_url", authUrl)
    }

    override fun onDestroy() {
        refreshSubscription?.dispose()
        super.onDestroy()
    }
}
