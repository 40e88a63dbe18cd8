package com.gardevik.topic.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.topic.callback.TopicMessageListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.topic.R
import com.gardevik.topic.adapter.TopicMessageAdapter
import com.gardevik.topic.entity.TopicMessageResultBean
import app.navigation.Router
import app.topic2.MessageContract
import app.topic2.MessagePresenter

/**
 * Message list with cursor paging: page counts pages and lastId carries the server's last item id
 * between requests.
 */
class TopicMessageListActivity : BaseMvpActivity<MessageContract>(), TopicMessageListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private val adapter by lazy { TopicMessageAdapter() }
    private var page = 1
    private var lastId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_message_list
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the toolbar below the status bar and switches to dark status-bar icons for the
        // light background.
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<ConstraintLayout>(R.id.clToolbar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        initView()
        refresh()
    }

    private fun initView() {
        adapter.bindToRecyclerView(findViewById(R.id.rvMessage))
        adapter.onItemClickListener = this
        // Load more keeps lastId so the next page continues after the last item received.
        adapter.setOnLoadMoreListener({
            page++
            loadMessages(false)
        }, findViewById(R.id.rvMessage))
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            // A pull to refresh resets both cursors so the list restarts from the first page.
            page = 1
            lastId = null
            loadMessages(false)
        }
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    override fun refresh() {
        loadMessages(true)
    }

    private fun loadMessages(isShowLoading: Boolean) {
        val params = mutableMapOf<String, Any>()
        // last_id is sent only when non-empty, so the first page request carries no cursor.
        lastId.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            params["last_id"] = it
        }
        params["P"] = page
        // Pages hold 10 items each.
        params["S"] = 10
        presenter.fetchMessages(params, isShowLoading)
    }

    override fun onMessageResult(bean: TopicMessageResultBean) {
        // Stored on every result so the next load-more request continues from here.
        lastId = bean.last_id
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            adapter.setNewData(bean.list)
            // The empty view is set once, after the first page, so an empty list shows the
            // placeholder.
            if (adapter.emptyView == null && findViewById<RecyclerView>(R.id.rvMessage) != null) {
                adapter.setEmptyView(R.layout.layout_topic_empty, findViewById<RecyclerView>(R.id.rvMessage))
            }
        } else {
            adapter.addData(bean.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // An empty or null page ends paging and stops further load-more calls.
        if (bean.list.isNullOrEmpty()) {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(error: String?) {
        ToastUtil.showError(error)
        findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        if (page > 1) {
            page--
            adapter.loadMoreFail()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Uses the activity's adapter field; the parameter of the same name is shadowed by
        // this.adapter.
        val postId = this.adapter.getItem(position)?.post_id
        postId?.let {
            val bundle = Bundle()
            bundle.putString("topicId", it)
            Router.openWithBundle(this, "/OARTopicModule/topicDetail", bundle)
        }
    }
}
