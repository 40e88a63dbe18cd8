package com.gardevik.topic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.topic.adapter.TopicListAdapter
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicResultInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.navigation.Router
import app.util2.StringUtil
import app.util2.UserPrefs
import app.topic.callback.TopicResultListener
import app.topic2.TopicListContract
import app.topic2.TopicListPresenter
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class TopicListFragment : BaseFragment<TopicListContract>(), TopicResultListener,
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private var isSameCity: Int = 0
    private var page = 1 //加载页码
    private val adapter: TopicListAdapter = TopicListAdapter()
    private var newType: Int//新型类别
    var params: MutableMap<String, Any>

    init {
        params = HashMap()
        newType = 1
    }

    override fun onTopicResult(result: TopicResultInfo) {
        // Page 1 replaces the list and refreshes the header (message count, avatar); later pages
        // only append and finish the load-more state.
        if (page == 1) {
            requireView().findViewById<BLTextView>(R.id.tvMsgCount).text = result.msg_num
            requireView().findViewById<BLTextView>(R.id.tvMsgCount).visibility =
                if (result.msg_num == "0") View.GONE else View.VISIBLE
            requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(result.portrait)
            val srlLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout)
            srlLayout?.isRefreshing = false
            adapter.setNewData(result.list)
            // The empty view is attached once, after the first page has been set, and reused
            // afterwards.
            if (adapter.emptyView == null) {
                val msgList = requireView().findViewById<RecyclerView>(R.id.rvMsg)
                if (msgList != null) {
                    adapter.setEmptyView(R.layout.layout_topic_empty, msgList)
                }
            }
        } else {
            adapter.addData(result.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A page shorter than the requested size of 10 (for example 7 items) is treated as the
        // last page, so load-more stops; a null list counts as 0 and also ends paging.
        if ((result.list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

    override fun onLikeToggled(position: Int) {
        val item = adapter.getItem(position)
        if (item != null) {
            // Flips the like state locally and adjusts v_num by one; values other than "1" and "0"
            // are left untouched, though the row is still redrawn.
            if (item.is_like == "1") {
                item.is_like = "0"
                item.v_num = item.v_num - 1
            } else if (item.is_like == "0") {
                item.is_like = "1"
                item.v_num = item.v_num + 1
            }
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    private fun callPhone(phoneNum: String) {
        val uri: Uri = Uri.parse("tel:$phoneNum")
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }

    override fun createPresenter(): TopicListPresenter {
        return TopicListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_list
    }

    private fun loadTopics(updateView: Boolean) {
        // This local map shadows the params property; each request is built fresh, with P as the
        // page number and S as the page size of 10.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["P"] = page
        params["S"] = 10
        params["is_same_city"] = isSameCity
        params["new_type"] = newType
        presenter.fetchTopicList(params, updateView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Only the "refresh_topic_list" event with value "1" reloads from the first page; other
        // CommonBean events are ignored.
        if (event.key == "refresh_topic_list") {
            if (event.value == "1") {
                page = 1
                loadTopics(true)
            }
        }
    }

    override fun onTopicCall(c: TopicCallBean) {
        // An empty or null mobile does nothing; otherwise CALL_PHONE is requested before dialing,
        // so ACTION_CALL runs only once it is granted.
        if (!TextUtils.isEmpty(c.mobile)) {
            val requester = RxPermissions(requireHostActivity())
            val observable = requester.requestEach(Manifest.permission.CALL_PHONE)
            // The filter keeps only results for CALL_PHONE so a result for another permission
            // cannot trigger the call or the warning.
            observable.filter(CallPermissionFilter)
                .subscribe { permission: Permission ->
                    if (permission.granted) {
                        callPhone(c.mobile!!)
                    } else {
                        ToastUtil.showWarning("请先允许电话权限")
                    }
                }
        }
    }

    override fun initViews() {
        // Registration here is matched by unregister in onDestroy; initViews runs the first load
        // right after the listeners are set up.
        EventBus.getDefault().register(this)
        initView()
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        requireView().findViewById<BltTabLayout>(R.id.tabLayout).onTabChangeListener = { position: Int ->
            // 第四个标签打开我的话题页，并恢复原选中的标签
            if (position == 3) {
                Router.openFragmentForCallback(
                    this@TopicListFragment,
                    "/OARTopicModule/myTopicList",
                    null
                ) { resultCode: Int, data: Intent? ->
                    if (resultCode == Activity.RESULT_OK) {
                        requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar)
                            .setImageURI(UserPrefs.getHeadUrl(requireActivity()))
                    }
                }
                // The tab layout has already switched to the fourth tab; reselecting newType - 1
                // puts the highlight back on the current list type, since newType is always
                // position + 1 of a normal tab.
                requireView().findViewById<BltTabLayout>(R.id.tabLayout)
                    .setSelectTab(newType - 1)
            } else {
                // Only a real change of type reloads; reselecting the current tab keeps the list
                // and its page.
                if (newType != (position + 1)) {
                    newType = (position + 1)
                    page = 1
                    loadTopics(true)
                }
            }
        }
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rvMsg))
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        adapter.setOnLoadMoreListener({
            // page is advanced before the request, and onTopicResult uses page == 1 to decide
            // between replacing and appending the data.
            page++
            loadTopics(false)
        }, requireView().findViewById(R.id.rvMsg))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            // A pull-to-refresh resets to the first page so the result replaces the list and
            // clears the refreshing spinner.
            page = 1
            loadTopics(false)
        }
        requireView().findViewById<BLLinearLayout>(R.id.llPublish).setOnClickListener(this)
        requireView().findViewById<SimpleDraweeView>(R.id.ivAvatar).setOnClickListener(this)
    }

    /**
     * Predicate for the permission stream: true only for the CALL_PHONE result.
     */
    private object CallPermissionFilter : (Permission) -> Boolean {
        override fun invoke(permission: Permission): Boolean {
            return permission.name == Manifest.permission.CALL_PHONE
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.llPublish) {
            if (StringUtil.isLogin(requireHostActivity())) {
                val bundle = Bundle()
                bundle.putString("type", "1")
                Router.openWithBundle(requireHostActivity(), "/OARTopicModule/publishTopic", bundle)
            } else {
                Router.open(
                    requireHostActivity(),
                    "/OARUserInfoModule/presentLoginPage"
                )
            }
        } else if (v?.id == R.id.ivAvatar) {
            if (StringUtil.isLogin(requireHostActivity())) {
                // Opening my topics from the avatar hides the unread badge right away.
                requireView().findViewById<BLTextView>(R.id.tvMsgCount).visibility =
                    View.GONE
                Router.open(requireHostActivity(), "/OARTopicModule/myTopicList")
            } else {
                Router.open(
                    requireHostActivity(),
                    "/OARUserInfoModule/presentLoginPage"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter.getItem(position)
        if (view?.id == R.id.tvLike) {
            if (StringUtil.isLogin(requireHostActivity())) {
                // Sends the current like state ("1" liked, otherwise "0") with the position so the
                // result can update that row; a null item or post_id throws here.
                presenter.likeItem(
                    item?.post_id!!, if (item.is_like == "1") "1" else "0",
                    position
                )
            } else {
                Router.open(
                    requireHostActivity(),
                    "/OARUserInfoModule/presentLoginPage"
                );
            }
        } else if (view?.id == R.id.tvCall) {
            if (StringUtil.isLogin(requireHostActivity())) {
                // The call button asks for the poster's number when logged in; nothing happens if the
                // item or post_id is null.
                item?.post_id?.let { presenter.postCall(it) }
            } else {
                Router.open(
                    requireHostActivity(),
                    "/OARUserInfoModule/presentLoginPage"
                )
            }
        }
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (StringUtil.isLogin(requireHostActivity())) {
            val item = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("topicId", item?.post_id)
            Router.openWithBundle(requireHostActivity(), "/OARTopicModule/topicDetail", bundle)
        } else {
            Router.open(
                requireHostActivity(),
                "/OARUserInfoModule/presentLoginPage"
            )
        }
    }

    override fun onError(errorMsg: String?) {
        ToastUtil.showError(errorMsg)
        view?.findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        if (adapter.isLoading) {
            if (page > 1) page--
            adapter.loadMoreFail()
        }
    }

    override fun refresh() {
        loadTopics(true)
    }
}
