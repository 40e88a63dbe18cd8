package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import app.tourists.presenter.ProgressContract
import app.tourists.presenter.ExpandPresenter

import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ExpandEntity

import app.navigation.Router
import app.util2.ScreenUtils
import app.util2.StringUtil

import tourists.views3.ExpandView

import kotlinx.android.synthetic.main.fragment_expand.*

import org.greenrobot.eventbus.Subscribe

/**
 * 拓客
 */
class ExpandFragment : BaseFragment<ProgressContract>(), ExpandView {
    override fun createPresenter(): ExpandPresenter = ExpandPresenter(this)
    override fun getLayoutId(): Int = R.layout.fragment_expand

    override fun initViews() {
        tv_unlock_area.setOnClickListener {
            openTaskPage()

        }
        // Start in the empty state so nothing stale shows before the first showExpand result
        // arrives.
        showEmptyView()
        refresh()
        refresh_layout.setOnRefreshListener {
            reloadWithoutLoading()
        }
    }

    /**
     * 跳转到任务页
     */
    private fun openTaskPage() {
        // An empty area name opens the task page with no area preselected.
        openTouristsTask("")
    }

    private fun openTouristsTask(areaName: String) {
        val bundle = Bundle()
        bundle.putString("areaName", areaName)
        Router.openWithBundle(hostActivity, "/OARRenterSourceModule/touristsDoTask", bundle)
    }

    private fun openChoosePlate(freeCount: String, freeDays: String) {
        val bundle = Bundle()
        bundle.putString("freeCount", freeCount)
        bundle.putString("freeDays", freeDays)
        Router.openWithBundle(hostActivity, "/OARRenterSourceModule/choosePlate", bundle)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventBus.getDefault().register(this)
    }

    override fun refresh() {
        presenter.fetchDdCallList(true)
    }

    private fun reloadWithoutLoading() {
        presenter.fetchDdCallList(false)
    }

    private fun showEmptyView() {
        setUnlockVisibility(View.GONE)
        ll_get_free.visibility = View.GONE
        ll_empty_view.visibility = View.VISIBLE
    }

    /**
     * Delivered on the main thread because refresh() goes through the presenter, which drives the
     * progress UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // Only the key "refresh_expand_fragment" with value "1" triggers a reload; any other key
        // or value is ignored.
        if ("refresh_expand_fragment" == event.key) {
            if (event.value == "1") {
                refresh()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showExpand(entity: ExpandEntity?) {
        // A null result leaves whatever is currently shown untouched, including the refresh
        // spinner.
        if (entity == null) return
        refresh_layout.isRefreshing = false
        // Clear both containers first, or every refresh would append another copy of each row.
        ll_unlock.removeAllViews()
        ll_lock.removeAllViews()
        bindMemberInfo(entity)
        // Show the lock and unlock headers by default; the branch below replaces them when both
        // lists are empty.
        hideEmptyViews()
        if (StringUtil.isNotEmpty(entity.unlock_list)) {
            addUnlockItems(entity.unlock_list)
        }
        if (StringUtil.isNotEmpty(entity.lock_list)) {
            addLockItems(entity.lock_list)
        }
        // Runs only when neither list has items. can_get_free "1" shows the free-pick panel, and
        // any other value shows the plain empty view.
        if (StringUtil.isEmpty(entity.unlock_list) && StringUtil.isEmpty(entity.lock_list)) {
            //没有解锁、锁定板块
            if (entity.can_get_free == "1") {
                //可以点免费
                val free_dd_call_cnt = entity.free_dd_call_cnt
                val free_dd_call_life_time = entity.free_dd_call_life_time
                tv_empty_tip.text = "选择${free_dd_call_cnt}个你感兴趣的板块，每天免费抢客源 （该活动有效期为${free_dd_call_life_time}天）"
                tv_to_choose.setOnClickListener {
                    // Passes this entity's count and days on as strings, unchanged, to the
                    // board-choosing page.
                    openChoosePlate(free_dd_call_cnt, free_dd_call_life_time)
                }
                showGetFreeView()
            } else {
                showEmptyView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMemberInfo(entity:ExpandEntity) {
        val member_info = entity.member_info
        // member_info may be null. The safe calls keep this from throwing, and the text then shows
        // "null".
        tv_level.text = "Lv${member_info?.lv_no}"
        tv_can_rob_num.text = "每天可抢线索：${member_info?.allot_clue_cnt}条"
    }

    private fun addLockItems(lockList: List<ExpandEntity.LockInfo>) {
        lockList.forEach {
            val callName = it.dd_call_name
            ll_lock.addView(createItemView(
                    callName,
                    "做任务，去解锁",
                    "此板块过去14天，生产${it.clue_cnt_14day}条线索"
            ) {
                // callName is captured per item, so each row opens the task page for its own
                // board.
                openTouristsTask(callName);
            })
        }
    }

    private fun addUnlockItems(unLockList: List<ExpandEntity.UnlockInfo>) {
        unLockList.forEach {
            val callName = it.dd_call_name
            ll_unlock.addView(createItemView(
                    callName,
                    "做任务延长抢客天数",
                    "此板块有效期还剩：${it.last_day}天") {
                // Unlocked boards link to the same task page as locked ones, keyed by board name.
                openTouristsTask(callName);
            })
        }
    }

    /**
     * The lock and unlock header icons and labels are always shown or hidden together.
     */
    private fun setUnlockVisibility(visible: Int) {
        iv_unlock.visibility = visible
        tv_unlock.visibility = visible
        iv_lock.visibility = visible
        tv_lock.visibility = visible
    }

    private fun hideEmptyViews() {
        setUnlockVisibility(View.VISIBLE)
        ll_get_free.visibility = View.GONE
        ll_empty_view.visibility = View.GONE
    }

    private fun showGetFreeView() {
        setUnlockVisibility(View.GONE)
        ll_get_free.visibility = View.VISIBLE
        ll_empty_view.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * eg:拓客总任务，item在前端生成
     * @param title 板块名
     * @param actionText 文案及跳转
     * @param desc 描述
     */
    private fun createItemView(title: String, actionText: String, desc: String, showLine: Boolean = true, action: () -> Unit): LinearLayout {
        val llParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        val dy15 = ScreenUtils.dpToPx(15f)

        return LinearLayout(hostActivity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = llParams
            // With a divider, bottom padding is 0 because the divider's 15dp top margin supplies
            // the gap. Without it, 15dp bottom padding matches the 15dp top.
            setPadding(dy15, dy15, dy15, if (showLine) 0 else dy15)
            addView(buildArrowRow(title, actionText, action))
            addView(TextView(hostActivity).apply {
                text = desc
                textSize = 14f
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // 5dp gap between the title row and the description.
                            setMargins(0, ScreenUtils.dpToPx(5f), 0, 0)
                        }
                setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999))
            })
            // showLine defaults to true, and every caller here uses the default, so each row ends
            // with a 1dp divider.
            if (showLine) {
                addView(View(hostActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dpToPx(1f))
                            .apply {
                                setMargins(0, ScreenUtils.dpToPx(15f), 0, 0)
                            }
                    setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_eeeeee))
                })
            }
        }
    }

    private fun buildArrowRow(title: String, rightText: String, action: () -> Unit): LinearLayout {
        return LinearLayout(hostActivity)
            .apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
                addView(TextView(hostActivity).apply {
                    text = title
                    textSize = 15f
                    setTextColor(ContextCompat.getColor(hostActivity, R.color.color_333333))
                })
                val llParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val arrowDrawable =
                    ContextCompat.getDrawable(hostActivity, R.mipmap.icon_right_arrow)
                addView(TextView(hostActivity).apply {
                    text = rightText
                    textSize = 13f
                    gravity = Gravity.END
                    // MATCH_PARENT takes the width left after the title, and END gravity pushes
                    // the text and arrow to the right edge.
                    layoutParams = llParams
                    // Only the action text is clickable; the title and description have no
                    // listener.
                    setOnClickListener {
                        action()
                    }
                    compoundDrawablePadding = ScreenUtils.dpToPx(10f)
                    setTextColor(ContextCompat.getColor(hostActivity, R.color.color_ea3943))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)
                })

            }
    }
}
