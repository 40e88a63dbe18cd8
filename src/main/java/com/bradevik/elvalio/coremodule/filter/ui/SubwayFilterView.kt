package com.bradevik.elvalio.coremodule.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.map.view.IconFontView
import com.gardevik.base.R
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub
import city.dialog.ThemeUtils
import androidx.collection.ArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubwayFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val lineAdapter = LineAdapter()
    private val stationAdapter = StationAdapter()
    private val scope = MainScope()
    var checkedSubs: List<Sub>? = null
        private set
    // 设置选择改变监听
    var onCheckedSubsChangeListener: ((List<Sub>) -> Unit)? = null
    private val onLineSubsChanged = { list: List<Sub> ->
        checkedSubs = list
        onCheckedSubsChangeListener?.run { invoke(list) }
        Unit
    }

    private var _checkedSubsString: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_subway_view, this, true)

        val (lineRecyclerView, stationRecyclerView) =
            findViewById<RecyclerView>(R.id.rvSubwayLine) to
                    findViewById<RecyclerView>(R.id.rvSubwayStation)

        lineRecyclerView.adapter = lineAdapter
        stationRecyclerView.adapter = stationAdapter
        stationAdapter.onCheckedChangeListener = onLineSubsChanged
        lineAdapter.setOnItemClickListener { _, _, position ->
            selectLine(position)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lines load only once per view; reattaching after a successful load does not reload them.
        if (lineAdapter.data.isEmpty())
            loadSubways()
    }

    private var loadJob: Job? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the retry loop in loadSubways while detached.
        loadJob?.cancel()
    }

    fun uncheckSub(sub: Sub) {
        stationAdapter.uncheckSub(sub)
    }

    fun applyCheckedItems(checkedItemsStr: String) {
        // Before the line list has loaded, the string is kept and reapplied by loadSubways once
        // data arrives; a later call before then replaces it.
        if (lineAdapter.data.isEmpty()) {
            _checkedSubsString = checkedItemsStr
            return
        }

        // An empty string clears checked stations but leaves the selected line as it is.
        if (checkedItemsStr.isEmpty()) {
            clearStationSelection()
            return
        }

        // Ids are split on commas; only the first is used to find the line, so every id is
        // expected to belong to that same line.
        val checkedItems = checkedItemsStr.split(',').toSet()
        scope.launch {
            var sub = withContext(Dispatchers.IO) {
                GreenDaoManager.getInstance().obtainSub("id", checkedItems.first())
            }
            if (sub != null) {
                // A station's fid points at its line, so the first checked id is walked up to its
                // line record; an fid of "0" means the record already is a line.
                if (sub.fid != "0") {
                    val id = sub.fid
                    sub = withContext(Dispatchers.IO) {
                        GreenDaoManager.getInstance().obtainSub("id", id)
                    }
                }
            }
            if (sub == null) {
                clearStationSelection()
                return@launch
            }
            // The line is matched by id against the loaded list; -1 when absent, which selectLine
            // turns into deselecting every line.
            val position = lineAdapter.data.indexOfFirst { sub.id == it.id }
            // The block runs only after the station list for this line is set, so checked
            // positions are indexes into the new data; when the line is already selected it runs
            // at once against the current list.
            selectLine(position) {
                if (position > -1) {
                    var changed = false
                    // Only rows whose checked state differs from the requested ids are touched, so
                    // reapplying the same string changes nothing and fires no listener.
                    stationAdapter.data.forEachIndexed { index, sub ->
                        val checked = checkedItems.contains(sub.id)
                        if (stationAdapter.checkedPositions.contains(index) != checked) {
                            changed = true
                            if (checked) {
                                stationAdapter.checkedPositions.add(index)
                            } else {
                                stationAdapter.checkedPositions.remove(index)
                            }
                            stationAdapter.notifyItemChanged(index, true)
                        }
                    }
                    if (changed) {
                        stationAdapter.notifyCheckedChanged()

                        if (lineAdapter.selectedPosition > 0)
                            (findViewById<RecyclerView>(R.id.rvSubwayLine).layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(lineAdapter.selectedPosition, 0)
                        // Scrolling to a station only makes sense for a single selection; with
                        // several there is no one row to show.
                        if (stationAdapter.checkedPositions.size == 1) {
                            (findViewById<RecyclerView>(R.id.rvSubwayStation).layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(
                                    stationAdapter.checkedPositions.first(),
                                    0
                                )
                        }
                    }
                }
            }
        }

    }

    private fun selectLine(index: Int, block: () -> Unit = {}) {
        // selectPosition returns false when the index is already selected, so the station list is
        // not rebuilt and any checked stations are kept.
        if (lineAdapter.selectPosition(index)) {
            // Checked stations belong to the previous line, so listeners get an empty list before
            // the new stations load.
            onLineSubsChanged(emptyList())
            if (index > -1) {
                val sub = lineAdapter.getItem(index)!!
                scope.launch {
                    // The line is marked checked so loadSubListWithAll builds stations for it.
                    sub.checked = true
                    val list = withContext(Dispatchers.IO) {
                        CommonFilterUtil.getInstance().loadSubListWithAll(emptyMap(), listOf(sub), false)
                    }
                    val RecyclerView = findViewById<RecyclerView>(R.id.rvSubwayStation)
                    (RecyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, 0)
                    // setNewData also clears checkedPositions, since old indexes would point at
                    // the wrong stations.
                    stationAdapter.setNewData(list)
                    RecyclerView.visibility = VISIBLE
                    block()
                }
            }
        } else {
            block()
        }
    }

    fun clearStationSelection() {
        stationAdapter.clearChecked()
    }

    private fun loadSubways() {
        loadJob = scope.launch {
            val list: List<Sub>? = withContext(Dispatchers.IO) {
                CommonFilterUtil.getInstance().loadSubsForFilter(emptyMap())
            }
            // A null or empty result is retried every second until a list arrives or the job is
            // cancelled on detach.
            if (list.isNullOrEmpty()) {
                delay(1000)
                loadSubways()
            } else {
                findViewById<ProgressBar>(R.id.loadingBar).visibility = GONE
                lineAdapter.setNewData(list)
                // A pending selection applied before loading finished is replayed now that lines
                // exist.
                _checkedSubsString?.run {
                    applyCheckedItems(this)
                    _checkedSubsString = null
                }
            }
        }
    }

    private class LineAdapter :
        BaseQuickAdapter<Sub, BaseViewHolder>(R.layout.level_two_list_item) {
        /**
         * -1 means no line is selected.
         */
        var selectedPosition = -1
            private set

        override fun convert(helper: BaseViewHolder, item: Sub) {
            helper.setText(R.id.level_two_item_tv, item.name)

            val textView = helper.getView<TextView>(R.id.level_two_item_tv)
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.white
                    )
                )
                textView.setTextColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
            } else {
                helper.itemView.background = null
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
            }
        }

        /**
         * Returns true only when the selection actually changed.
         */
        fun selectPosition(selectedPosition: Int): Boolean {
            val tmp = this.selectedPosition
            if (tmp == selectedPosition)
                return false
            this.selectedPosition = selectedPosition
            // Both bounds are checked because the old or new index may be -1 or past the current
            // data.
            if (tmp > -1 && tmp < itemCount) notifyItemChanged(tmp, true)
            if (selectedPosition > -1 && selectedPosition < itemCount) notifyItemChanged(
                selectedPosition,
                true
            )

            return true
        }
    }

    private class StationAdapter : BaseQuickAdapter<Sub, BaseViewHolder>(
        R.layout.item_subway_filter_subway_station
    ) {
        var onCheckedChangeListener: ((List<Sub>) -> Unit)? = null
        val checkedPositions = ArraySet<Int>()

        init {
            setOnItemClickListener { _, _, position -> onStationItemClick(position) }
        }

        private fun onStationItemClick(position: Int) {
            val item = getItem(position)!!
            // "不限" excludes every specific station: picking a station drops "不限", and picking "不限"
            // clears all other stations.
            if (item.name != "不限") {
                // At most one "不限" row can be checked, so the loop stops after removing it.
                for (index in checkedPositions) {
                    val itemIndex = getItem(index)
                    if (itemIndex?.name == "不限") {
                        checkedPositions.remove(index)
                        notifyItemChanged(index, true)
                        break
                    }
                }

                if (checkedPositions.contains(position)) {
                    checkedPositions.remove(position)
                } else {
                    checkedPositions.add(position)
                }

            } else {
                // Positions are copied before clearing so their rows can still be redrawn.
                val toList = checkedPositions.toList()
                checkedPositions.clear()
                checkedPositions.add(position)
                toList.forEach {
                    notifyItemChanged(it, true)
                }
            }

            notifyItemChanged(position, true)
            notifyCheckedChanged()
        }

        fun clearChecked() {
            val toList = checkedPositions.toList()
            checkedPositions.clear()

            toList.forEach {
                notifyItemChanged(it, true)
            }
            // Clearing always notifies with an empty list, even if nothing was checked.
            onCheckedChangeListener?.invoke(emptyList())
        }

        override fun convert(helper: BaseViewHolder, item: Sub) {
            helper.setText(R.id.level_three_item_tv, item.name)

            val tv = helper.getView<TextView>(R.id.level_three_item_tv)
            val iconFontView = helper.getView<IconFontView>(R.id.level_three_item_check)
            if (checkedPositions.contains(helper.bindingAdapterPosition)) {
                tv.setTextColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
                iconFontView.setIconColor(ThemeUtils.resolveColor(mContext, R.attr.colorAccent))
                iconFontView.setIcon(R.string.blt_duihao_gouxuan)
            } else {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                iconFontView.setIconColor(ContextCompat.getColor(mContext, R.color.color_CCCCCC))
                iconFontView.setIcon(R.string.blt_danxuan1)
            }
        }

        fun notifyCheckedChanged() {
            val subList = ArrayList<Sub>()
            // Listeners get Sub items in the order checkedPositions iterates, not in list order.
            checkedPositions.forEach {
                subList.add(getItem(it)!!)
            }
            onCheckedChangeListener?.invoke(subList)
        }

        fun uncheckSub(sub: Sub) {
            for (i in checkedPositions) {
                // Sub is matched with equals; if no checked row matches, listeners are still
                // notified with the unchanged selection.
                if (getItem(i) == sub) {
                    checkedPositions.remove(i)
                    notifyItemChanged(i, true)
                    break
                }
            }
            notifyCheckedChanged()
        }

        override fun setNewData(data: MutableList<Sub>?) {
            checkedPositions.clear()
            super.setNewData(data)
        }
    }
}
