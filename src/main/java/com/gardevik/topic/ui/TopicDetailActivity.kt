package com.gardevik.topic.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import app.topic.callback.TopicDetailListener
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLEditText
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.BltTextView
import com.gardevik.topic.R
import com.gardevik.topic.adapter.ImageAdapter
import com.gardevik.topic.adapter.TopicDetailAdapter
import com.gardevik.topic.dialog.DeleteCommentDialog
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicDetailInfoBean
import com.gardevik.topic.entity.TopicDetailInfoBean.Comment
import widget.SpaceItemDecoration
import app.density.DisplayUnits
import app.topic2.TopicDetailContract
import app.topic2.TopicDetailPresenter
import app.navigation.Router
import com.tbruyelle.rxpermissions2.RxPermissions
import statusbar.StatusBarHelper

class TopicDetailActivity : BaseMvpActivity<TopicDetailContract>(), TopicDetailListener,
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildLongClickListener {
    private var topicId: String? = null
    private val commentAdapter by lazy {
        TopicDetailAdapter()
    }
    private var topicDetail: TopicDetailInfoBean? = null
    private var selectedComment: Comment? = null

    private var page = 1
    private val headerView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.layout_topic_detail_head, findViewById<RecyclerView>(R.id.rvComment), false
        )
    }

    private val imageAdapter by lazy {
        ImageAdapter()
    }

    private var immersionBar: StatusBarHelper? = null

    @SuppressLint("SetTextI18n")
    private fun bindHeader() {
        if (topicDetail == null) {
            return
        }
        val topicInfo = topicDetail!!

        // Tapping the post header replies to the post itself
        headerView.setOnClickListener {
            selectedComment = null
            findViewById<BLEditText>(R.id.etComment).hint = "回复:"
            findViewById<BLEditText>(R.id.etComment).requestFocus()

            showKeyboard()
        }

        val ivAvatar = headerView.findViewById<SimpleDraweeView>(R.id.ivAvatar)
        val tvMobile = headerView.findViewById<TextView>(R.id.tvMobile)
        val tvAddress = headerView.findViewById<TextView>(R.id.tvAddress)
        val tvContent = headerView.findViewById<TextView>(R.id.tvContent)
        val tvComment = headerView.findViewById<TextView>(R.id.tvComment)
        val tvLike = headerView.findViewById<View>(R.id.tvLike)
        val tvSelect = headerView.findViewById<TextView>(R.id.tvSelect)
        val tvCall = headerView.findViewById<View>(R.id.tvCall)
        val tvArea = headerView.findViewById<TextView>(R.id.tvArea)

        val llOfficialReply = headerView.findViewById<View>(R.id.llOfficialReply)

        val tvOfficialReply = headerView.findViewById<TextView>(R.id.tvOfficialReply)

        // The area label is shown only for post_type "2" or "3"; any other type with an area name
        // shows the view with the text left unchanged.
        if (!TextUtils.isEmpty(topicInfo.area_name)) {
            tvArea.visibility = View.VISIBLE
            if (topicInfo.post_type == "2") {
                tvArea.text = "求租商圈：${topicInfo.area_name}"
            } else if (topicInfo.post_type == "3") {
                tvArea.text = "房源商圈：${topicInfo.area_name}"
            }
        } else {
            tvArea.visibility = View.GONE
        }

        // The official reply block is hidden when cgf_reply is null or empty.
        llOfficialReply.visibility =
            if (!topicInfo.cgf_reply.isNullOrEmpty()) View.VISIBLE else View.GONE

        tvOfficialReply.text = topicInfo.cgf_reply

        tvCall.setOnClickListener {
            presenter.postCall(topicDetail?.post_id!!)
        }

        tvLike.setOnClickListener {
            // The second argument is "1" when the post is already liked and "0" otherwise, so it
            // carries the state before the tap.
            presenter.likeTarget(
                topicDetail?.post_id!!,
                if (topicDetail?.is_like == "1") "1" else "0"
            )
        }

        ivAvatar.setImageURI(topicInfo.portrait)

        tvMobile.text = topicInfo.mobile
        tvAddress.text = topicInfo.time
        tvContent.text = topicInfo.content
        tvComment.text = topicInfo.c_num

        refreshLikeState()

        tvSelect.text = topicInfo.l_num
        val rvImage = headerView.findViewById<RecyclerView>(R.id.rvImage)
        rvImage.layoutManager = GridLayoutManager(this, 3)
        rvImage.adapter = imageAdapter
        imageAdapter.setNewData(topicInfo.images)
        imageAdapter.onItemClickListener = this
        // bindHeader runs on every page-1 load, and this check keeps the 1.5dp spacing from being
        // added again each time.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(SpaceItemDecoration(DisplayUnits.dpToPx(1.5f).toInt()))
        }

    }

    override fun onTopicCall(result: TopicCallBean) {
        // The call is placed only when the server returns a mobile number and the CALL_PHONE
        // permission is granted; when it is denied, a warning toast is shown.
        if (!TextUtils.isEmpty(result.mobile)) {
            RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
                .filter { it.name == Manifest.permission.CALL_PHONE }.subscribe {
                    if (it.granted) {
                        dialPhone(result.mobile!!)
                    } else {
                        ToastUtil.showWarning("请先允许电话权限")
                    }
                }
        }
    }

    override fun onTopicDetail(data: TopicDetailInfoBean) {
        // Page 1 (first load or pull-to-refresh) replaces the post and rebinds the header; any
        // later page only appends comments, so the header keeps the data from the first page.
        if (page == 1) {
            topicDetail = data
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
            // The header view is created once and reused, so it is added only while the adapter
            // has no header; adding it again on refresh would show it twice.
            if (commentAdapter.headerLayoutCount == 0) {
                commentAdapter.addHeaderView(headerView)
            }
            bindHeader()
            commentAdapter.setNewData(data.comment)
        } else {
            commentAdapter.addData(data.comment ?: emptyList())
            commentAdapter.loadMoreComplete()
        }

        // Ten matches the page size sent as "S"; a page shorter than that is taken as the last
        // one, so load-more stops. An empty or null comment list on page 1 also ends paging at
        // once.
        if ((data.comment?.size ?: 0) < 10) {
            commentAdapter.loadMoreEnd()
        }
    }

    /**
     * After a successful comment, the input and reply target are cleared and the list reloads; a
     * refresh event is also posted so other screens can update the topic list.
     */
    override fun onCommentPosted(commentId: String) {
        ToastUtil.showSuccess("评论成功")
        findViewById<BLEditText>(R.id.etComment).setText("")
        selectedComment = null
        page = 1
        loadComments(true)
        EventBus.getDefault().post(
            CommonBean(
                "refresh_topic_list", "1"
            )
        )
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<BLEditText>(R.id.etComment).windowToken, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            page = 1
            loadComments(true)
        }

        findViewById<RecyclerView>(R.id.rvComment).adapter = commentAdapter
        commentAdapter.onItemChildClickListener = this

        commentAdapter.onItemChildLongClickListener = this

        commentAdapter.setOnLoadMoreListener({
            page++
            loadComments(false)
        }, findViewById<RecyclerView>(R.id.rvComment))

        commentAdapter.setOnCommentClickListener(object : TopicDetailAdapter.CommentClickListener {
            override fun onCommentLongClick(comment: Comment?) {
                // Only comments that have an id and can_del equal to "1" open the delete dialog;
                // other comments do nothing.
                if (comment?.id == null || comment.can_del != "1") {
                    return
                }
                DeleteCommentDialog().apply {
                    setListener(object : DeleteCommentDialog.DeleteConfirmListener {
                        override fun onConfirm() {
                            presenter.deleteComment(comment.id!!)
                        }
                    })
                    show(supportFragmentManager, "del_dialog")
                }

            }

            override fun onCommentClick(comment: Comment?) {
                selectedComment = comment
                findViewById<BLEditText>(R.id.etComment).hint = "回复" + comment?.mobile + ":"
                findViewById<BLEditText>(R.id.etComment).requestFocus()
                showKeyboard()
            }

        })

        // Hide the keyboard while the comment list is being dragged
        findViewById<RecyclerView>(R.id.rvComment).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                hideKeyboard()
            }
            return@setOnTouchListener false
        }

        findViewById<BltTextView>(R.id.tvPublish).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    /**
     * Page number and page size are sent as "P" and "S". Callers set page before this:
     * pull-to-refresh resets it to 1, and load-more increments it.
     */
    private fun loadComments(isShowLoading: Boolean = true) {
        val params = linkedMapOf<String, Any>()
        // onCreate finishes the activity when topicId is null and returns before any load, so this
        // non-null assertion holds for every call made from there.
        topicId.let {
            params["post_id"] = it!!
        }
        // Page number and page size
        params["P"] = page
        params["S"] = 10
        presenter.fetchTopicDetail(params, isShowLoading)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvPublish) {
            val content = findViewById<BLEditText>(R.id.etComment).text.toString()

            // Only an empty string is rejected; text made up only of spaces is still sent.
            if (content.isEmpty()) {
                ToastUtil.showError("评论内容不能为空哦")
                return
            }
            val params = linkedMapOf<String, Any>()
            if (topicDetail?.post_id != null) {
                params["post_id"] = topicDetail?.post_id!!
            }
            // A reply carries the selected comment's id, and also its f_com_id when that is
            // non-empty; with nothing selected, only post_id and content are sent.
            if (selectedComment != null) {
                params["comment_id"] = selectedComment?.id!!
            }

            if (!TextUtils.isEmpty(selectedComment?.f_com_id)) {
                params["f_com_id"] = selectedComment?.f_com_id!!
            }
            params["content"] = content

            presenter.postComment(params)
        } else if (v?.id == R.id.ivBack) {
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_detail
    }

    override fun createPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_topic_detail)

        immersionBar = StatusBarHelper.with(this)
        immersionBar?.statusBarView(findViewById<ConstraintLayout>(R.id.clToolbar))
            ?.statusBarDarkFont(true)
        immersionBar?.statusBarColor(ContextCompat.getColor(this, R.color.black))
        immersionBar?.fitsSystemWindows(true)
        immersionBar?.init()

        // A post id is required, because every request for detail or comments is keyed on it.
        topicId = intent.getStringExtra("topicId")
        if (topicId == null) {
            ToastUtil.showError("帖子ID不能为空")
            finish()
            return
        }

        initView()

        loadComments()
    }

    override fun onError(errorMsg: String?) {
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
        if (commentAdapter.isLoading) {
            page--
            commentAdapter.loadMoreFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionBar?.destroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id != R.id.tvContent) {
            return
        }
        val comment = commentAdapter.getItem(position)
        selectedComment = comment
        findViewById<BLEditText>(R.id.etComment).hint = "回复" + comment?.mobile + ":"
        findViewById<BLEditText>(R.id.etComment).requestFocus()
        showKeyboard()
    }

    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ): Boolean {

        if (view?.id != R.id.tvContent) {
            return false
        }

        val currentComment = commentAdapter.getItem(position)

        // Returning true here even when nothing can be deleted marks the long press as handled, so
        // it does not go on to a normal click.
        if (currentComment?.id == null || currentComment.can_del != "1") {
            return true
        }

        DeleteCommentDialog().apply {
            setListener(object : DeleteCommentDialog.DeleteConfirmListener {
                override fun onConfirm() {
                    presenter.deleteComment(currentComment.id!!)
                }
            })
            show(supportFragmentManager, "del_dialog")
        }

        return true

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // Position is the index in the header image grid, so the preview opens on the tapped image
        // with the whole list.
        val allImages = imageAdapter.data as ArrayList<String>

        if (allImages.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putStringArrayList("data", allImages)
            bundle.putInt("position", position)
            Router.openWithBundle(
                this, "/OARTopicModule/imagePreviewPage", bundle
            )
        }

    }

    /**
     * After a comment is deleted, the list reloads from page 1 and a refresh event
     * is posted.
     */
    override fun onCommentDeleted() {
        ToastUtil.showSuccess("删除评论成功")
        page = 1
        loadComments()
        EventBus.getDefault().post(
            CommonBean(
                "refresh_topic_list", "1"
            )
        )
    }

    private fun refreshLikeState() {
        val tvLike = headerView.findViewById<TextView>(R.id.tvLike)
        tvLike.text = "${topicDetail?.v_num}"
        if (topicDetail?.is_like == "1") {
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_f7323f))
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this, R.drawable.blt_dianzan_red
                ), null, null, null
            )
        } else {
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this, R.drawable.blt_dianzan
                ), null, null, null
            )
        }
    }

    /**
     * The like state is flipped locally instead of being reloaded: "1" becomes "0" and the count
     * drops by one, "0" becomes "1" and it rises by one. For example, is_like "0" with v_num 7
     * turns into is_like "1" with v_num 8. Any other value of is_like leaves both unchanged.
     */
    override fun onLikeToggled() {
        if (topicDetail?.is_like == "1") {
            topicDetail!!.is_like = "0"
            topicDetail!!.v_num = topicDetail!!.v_num!! - 1
        } else if (topicDetail?.is_like == "0") {
            topicDetail!!.is_like = "1"
            topicDetail!!.v_num = topicDetail!!.v_num!! + 1
        }
        refreshLikeState()
    }

    override fun refresh() {

    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE)
        as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * ACTION_CALL dials straight away without the dialer screen, which is why onTopicCall asks for
     * CALL_PHONE first.
     */
    private fun dialPhone(phoneNumber: String) {
        val uri = Uri.parse(
            "tel:$phoneNumber"
        )
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }
}
