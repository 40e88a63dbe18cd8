package com.gardevik.topic.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.topic.callback.MyTopicListener
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.topic.R
import com.gardevik.topic.adapter.MyTopicAdapter
import com.gardevik.topic.entity.MyTopicInfoBean
import com.gardevik.topic.entity.TopicEmptyBean
import com.gardevik.topic.entity.TopicInfoBean
import app.density.DisplayUnits
import kotlinx.android.synthetic.main.activity_my_topic.*
import app.navigation.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.widget.ImageViewCompat
import app.topic2.PostContract
import app.topic2.PostPresenter
import app.util2.UserPrefs

class MyTopicActivity : BaseMvpActivity<PostContract>(), MyTopicListener, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private var replyRotator: ReplyMsgRotator? = null
    private var recordSwitcher: TextSwitcher? = null
    private val editRequestCode = 0x01
    private var myTopicInfo: MyTopicInfoBean? = null
    private var page = 1
    private val adapter = MyTopicAdapter()
    var scrollOffset = 0
    var toolbarSolid = false
    /**
     * Inflated with rvList as parent but not attached, so it gets RecyclerView layout params;
     * onMyTopicInfo adds it as the adapter header only once.
     */
    private val headerView by lazy {
        LayoutInflater.from(this@MyTopicActivity)
            .inflate(R.layout.layout_user_info_head, rvList, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_topic
    }

    override fun createPresenter(): PostPresenter {
        return PostPresenter(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: Any) {
        // Reloads only for the matching key and value; every other event posted to this subscriber
        // is ignored.
        if (event is CommonBean && event.key == "refresh_my_topic" && event.value == "1") {
            page = 1
            loadTopics(true)
        }
    }

    private fun initView() {
        rvList.adapter = adapter
        srlLayout.setOnRefreshListener {
            // Pull-to-refresh resets to the first page so onMyTopicInfo replaces the data and
            // rebinds the header.
            page = 1
            loadTopics(false)
        }
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        adapter.setOnLoadMoreListener({
            // Paging is counted here before the request, and onMyTopicInfo uses page to decide
            // between replace and append.
            page++
            loadTopics(false)
        }, rvList)

        ivBack.setOnClickListener(this)

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollOffset is the running sum of dy since the listener was added, so it
                // assumes the list starts at the top.
                scrollOffset += dy

                // The toolbar turns solid once the list has scrolled 160 dp; the toolbarSolid flag
                // makes each colour change run only on crossing the threshold, not on every scroll
                // event.
                if (scrollOffset >= DisplayUnits.dpToPx(160) && !toolbarSolid) {
                    toolbarSolid = true
                    clToolbar.setBackgroundColor(Color.WHITE)
                    ImageViewCompat.setImageTintList(
                        ivBack,
                        ColorStateList.valueOf(ContextCompat.getColor(this@MyTopicActivity, R.color.black))
                    )
                    tvTitle.setTextColor(ContextCompat.getColor(this@MyTopicActivity, R.color.black))
                } else if (scrollOffset < DisplayUnits.dpToPx(160) && toolbarSolid) {
                    toolbarSolid = false
                    clToolbar.setBackgroundColor(Color.TRANSPARENT)
                    ImageViewCompat.setImageTintList(
                        ivBack,
                        ColorStateList.valueOf(ContextCompat.getColor(this@MyTopicActivity, R.color.white))
                    )
                    tvTitle.setTextColor(ContextCompat.getColor(this@MyTopicActivity, R.color.white))
                }
            }
        })

        headerView.findViewById<BLFrameLayout>(R.id.flAvatar).setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    SetNameActivity::class.java
                ), editRequestCode
            )
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        if (myTopicInfo == null) {
            return
        }
        val ivAvatar = headerView.findViewById<SimpleDraweeView>(R.id.ivAvatar)
        val tvMobile = headerView.findViewById<TextView>(R.id.tvMobile)
        val tvPublishCount = headerView.findViewById<TextView>(R.id.tvPublishCount)
        val tvCommentCount = headerView.findViewById<TextView>(R.id.tvCommentCount)
        val tvLikeCount = headerView.findViewById<TextView>(R.id.tvLikeCount)
        val tvCallCount = headerView.findViewById<TextView>(R.id.tvCallCount)
        val clMessage = headerView.findViewById<ConstraintLayout>(R.id.clMessage)
        // The switcher, its factory and the rotator are built on the first bind only; a second
        // setFactory on the same switcher would add extra child views.
        if (recordSwitcher == null) {
            recordSwitcher = headerView.findViewById(R.id.tvRecord)
            recordSwitcher?.setFactory(TextViewFactory(this));
            replyRotator = ReplyMsgRotator(this, recordSwitcher!!, 2000)
        }
        recordSwitcher?.setOnClickListener {
            // The rotator's index has already been advanced past the shown message by run(), so
            // the visible entry is one before it, taken modulo the list size.
            val size = myTopicInfo?.reply_msg?.size ?: 0
            if (size == 0) return@setOnClickListener
            val i = ((replyRotator?.index ?: 0) - 1 + size) % size
            val replyMsg = myTopicInfo?.reply_msg?.get(i)
            if (replyMsg != null && !TextUtils.isEmpty(replyMsg.post_id)) {
                val bundle = Bundle()
                bundle.putString("topicId", replyMsg.post_id)
                Router.openWithBundle(this, "/OARTopicModule/topicDetail", bundle)
            }
        }
        clMessage.setOnClickListener {
            Router.open(this, "/OARTopicModule/topicMessageList")
        }

        ivAvatar.setImageURI(myTopicInfo?.portrait)
        tvMobile.text = myTopicInfo?.mobile
        tvPublishCount.text = myTopicInfo?.post_num
        tvCommentCount.text = myTopicInfo?.c_num
        tvLikeCount.text = myTopicInfo?.v_num
        tvCallCount.text = myTopicInfo?.call_num

        replyRotator?.setReplyMsgs(myTopicInfo?.reply_msg)
    }

    private fun loadTopics(isShowLoading: Boolean) {
        val params = mutableMapOf<String, Any>()
        params["P"] = page
        // Page size 10 must match the check in onMyTopicInfo that ends loading when fewer than 10
        // items arrive.
        params["S"] = 10
        presenter.fetchMyTopics(params, isShowLoading)
    }


    override fun refresh() {
    }

    override fun onError(msg: String?) {
        ToastUtil.showError(msg)
        srlLayout.isRefreshing = false
        if (adapter.isLoading) {
            page--
            adapter.loadMoreFail()
        }
    }

    override fun onMyTopicInfo(result: MyTopicInfoBean) {
        // The first page carries the user info and replaces the list; later pages only append.
        if (page == 1) {
            myTopicInfo = result
            srlLayout.isRefreshing = false
            // Guards against adding the same header view twice across refreshes.
            if (adapter.headerLayoutCount == 0) {
                adapter.addHeaderView(headerView)
            }
            bindUserInfo()

            if (!result.list.isNullOrEmpty()) {
                adapter.setNewData(result.list!!)
            } else {
                // A single placeholder item keeps the header visible and lets the adapter show an
                // empty state.
                adapter.setNewData(listOf(TopicEmptyBean()))
            }
        } else {
            adapter.addData(result.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        val size = result.list?.size ?: 0
        // A short page, including an empty or null list, means there is nothing more to load.
        if (size < 10) {
            adapter.loadMoreEnd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            headerView.findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(UserPrefs.getHeadUrl(this))
            // Passes the edit result on so the caller can refresh the avatar too.
            setResult(Activity.RESULT_OK)
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this@MyTopicActivity)

        // Registered here and unregistered in onDestroy, so events are handled for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this)
        initView()
        // First load shows the loading indicator; refresh and load-more pass false because they
        // have their own indicators.
        loadTopics(true)
    }

    /** Shows the reply messages one after another in the switcher, every [delayTime] ms. */
    class ReplyMsgRotator(
        private val activity: Activity,
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {

        private var replyMsgs: List<MyTopicInfoBean.ReplyMsg>? = null
        private var paused = false
        var index = 0
            private set

        fun setReplyMsgs(replyMsgs: List<MyTopicInfoBean.ReplyMsg>?) {
            // Null or empty lists are ignored so run() never divides by a zero size; the previous
            // messages keep rotating.
            if (replyMsgs == null || replyMsgs.isEmpty()) return
            if (paused) return
            this.replyMsgs = replyMsgs
            this.index = 0
            textSwitcher.removeCallbacks(this)
            run()
        }

        override fun run() {
            // Stops the loop once the activity is finishing or the switcher is detached, which is
            // the only way the self-reposting runnable ends.
            if (activity.isFinishing) return
            if (textSwitcher.parent == null) return
            // Index grows without bound and is taken modulo the size, e.g. index 5 over 3 messages
            // shows entry 2.
            val replyMsg = replyMsgs!![index++ % replyMsgs!!.size]
            textSwitcher.setText(replyMsg.text)
            // Reposts itself; setReplyMsgs removes any pending callback before restarting the chain.
            textSwitcher.postDelayed(this, delayTime.toLong())
        }
    }

    /**
     * Builds each text view the switcher alternates between, centred in the frame at 12 sp.
     */
    class TextViewFactory(private val mContext: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View {
            val textView = TextView(mContext)
            textView.textSize = 12f
            textView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_333333
                )
            )
            textView.gravity = Gravity.CENTER
            val wrapContent =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            wrapContent.gravity = Gravity.CENTER
            textView.layoutParams = wrapContent
            return textView
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = this.adapter.getItem(position)
        // Skips the placeholder row and any other item type.
        if (item !is TopicInfoBean) {
            return
        }
        val bundle = Bundle()
        bundle.putString("topicId", item.post_id)
        Router.openWithBundle(this, "/OARTopicModule/topicDetail", bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val topicInfo = this.adapter.getItem(position)
        if (topicInfo !is TopicInfoBean) {
            return
        }
        when (view?.id) {
            R.id.tvLike -> {

            }
            R.id.tvEdit -> {
                val bundle = Bundle()
                bundle.putParcelable("post_data", topicInfo)
                Router.openWithBundle(this, "/OARTopicModule/publishTopic", bundle)
            }
            R.id.ivDelete -> {
                val dialog = BltOperationDialog()
                dialog.setTitle("温馨提示")
                dialog.setMessage("确认删除此动态")
                dialog.setStyle(2)
                dialog.setConfirmText("确认")
                dialog.setCancelText("取消")
                dialog.setSelectListener { cancel, confirm ->
                    when (confirm) {
                        0 -> {
                            presenter.deletePost(topicInfo.post_id!!)
                        }
                        2 -> {
                            finish()
                        }
                    }
                    cancel.dismissSafely();
                }
                dialog.showDialog(supportFragmentManager)
            }
        }
    }

    override fun onPostDeleted() {
        ToastUtil.showSuccess("删除成功");
        // Reloads from the first page so the list is replaced.
        page = 1
        loadTopics(true)
    }


}
