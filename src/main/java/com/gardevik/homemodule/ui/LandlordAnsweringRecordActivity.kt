package com.gardevik.homemodule.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseBooleanArray
import android.widget.TextView
import app.home.api.HomeApiService
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.ExpandableTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseTranslationCallResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_landlord_answering_record.*
import net.bravelin.BaseObserver
import app.presenter.PresenterLifecycle
import app.util2.ImmersiveUtil

/**
description：房东接听记录
 */
class LandlordAnsweringRecordActivity : BaseMvpActivity<LandlordAnsweringRecordActivity.EmptyPresenter>() {
    /** 房源ID */
    private var houseId: String? = null
    private val listAdapter = ListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_landlord_answering_record
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun refresh() {
        dataHelper.onStart()
        val params = mapOf(
            "house_id" to (houseId ?: "")
        )
        HomeApiService.provider().callUser(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(object : BaseObserver<HouseTranslationCallResp>() {
                override fun onData(data: HouseTranslationCallResp?) {
                    // A null response or a null list becomes an empty list, which clears the old
                    // rows.
                    listAdapter.setNewData(data?.list ?: mutableListOf())
                    dataHelper.onStop()

                    val isEmptyData = data?.list.isNullOrEmpty()
                    // The empty view is only built once per adapter. Later empty results reuse it.
                    if (isEmptyData && listAdapter.emptyView == null) {
                        val emptyView = layoutInflater.inflate(R.layout.empty_view, rvList, false)
                        emptyView.findViewById<TextView>(R.id.tv_msg).text = "暂无内容"
                        listAdapter.setEmptyView(emptyView)
                    }
                }

                override fun onFailure(resp: CommonResp<HouseTranslationCallResp>?) {
                    dataHelper.onRetry()
                    ToastUtil.showNormal(resp?.msg ?: "")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dataHelper.onRetry()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BackgroundLibrary.inject runs before super.onCreate so that it is installed before the
        // layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)

        ImmersiveUtil.setStatusBarColor(this, Color.WHITE)
        dataHelper.bindTargetView(rvList) {
            refresh()
        }
        houseId = intent.getStringExtra("house_id")
        if (houseId.isNullOrBlank()) {
            finish()
        } else {
            // An empty intent extra closes the screen, so refresh never sends a blank house_id.
            // The adapter is attached right after the request starts, and results arrive later on
            // the main thread.
            refresh()
            rvList.adapter = listAdapter
        }
    }

    /**
     * Holds no state or behaviour. It exists only because BaseMvpActivity requires a presenter.
     */
    class EmptyPresenter : PresenterLifecycle {
        override fun onCreate2() {}

        override fun onDestroy() {}
    }

    class ListAdapter : BaseQuickAdapter<HouseTranslationCallResp.Item, BaseViewHolder>(R.layout.item_landlord_answering_record) {
        private val expandStates = SparseBooleanArray()

        override fun convert(helper: BaseViewHolder, item: HouseTranslationCallResp.Item) {
            val tvText = helper.getView<ExpandableTextView>(R.id.tvText)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val tvExpandController = helper.getView<BltTextView>(R.id.tvExpandControllerView)
            tvText.expandControllerView = tvExpandController

            val position = helper.bindingAdapterPosition
            // SparseBooleanArray returns false for a position never stored, so rows start
            // collapsed, including rows reused from the recycler.
            val expand = expandStates.get(position)
            tvText.expand = expand
            updateExpandText(tvExpandController, expand)
            tvExpandController.setOnClickListener {
                tvText.toggleExpand()
                // Reads the position at click time rather than the captured one, because the
                // holder may have been rebound to another row since convert ran.
                expandStates.put(helper.bindingAdapterPosition, tvText.expand)
                updateExpandText(tvExpandController, tvText.expand)
            }
            // Titles are numbered from 1, so position 0 shows 通话记录1.
            tvTitle.text = "通话记录${helper.bindingAdapterPosition + 1}"
            tvTime.text = item.callTime
            tvText.setText(item.translationContent)
            // The top spacer is hidden only for the first row.
            helper.setGone(R.id.spaceTop, position == 0)
        }

        private fun updateExpandText(tvExpandController: BltTextView, expand: Boolean) {
            if (expand) {
                tvExpandController.text = "收起全部"
                tvExpandController.setDrawableRight(R.drawable.ic_gray_arrow_up)
            } else {
                tvExpandController.text = "展开全部"
                tvExpandController.setDrawableRight(R.drawable.ic_gray_arrow_down)
            }
        }

        override fun setNewData(data: MutableList<HouseTranslationCallResp.Item>?) {
            super.setNewData(data)
            // Cleared after the new list is set, so expand flags are keyed by adapter position and
            // must not carry over to rows of a different list.
            expandStates.clear()
        }
    }
}
