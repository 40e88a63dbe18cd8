package com.gardevik.trace.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trace.callback.FocusLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLFrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.trace.R
import com.gardevik.trace.adapter.FocusLocationAdpater
import com.gardevik.trace.entity.FocusLocationEntity
import app.density.DisplayUnits
import house.action.FocusContract
import house.action.FocusPresenter
import app.navigation.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.StringUtil

/**
 * 猜你找
 *
 */
@SensorsDataFragmentTitle(title = "关注位置")
class FocusLocationFragment : BaseFragment<FocusContract>(), FocusLocationListener,
    BaseQuickAdapter.OnItemClickListener {

    private val adapter by lazy {
        FocusLocationAdpater()
    }

    override fun getLayoutId(): Int = R.layout.fragment_focus_location

    override fun createPresenter(): FocusContract {
        return FocusPresenter(this)
    }

    override fun refresh() {

        loadFocusLocations()
    }

    /**
     * 关注位置房源列表
     */
    private fun loadFocusLocations(showTip: Boolean = false) {

        val params = hashMapOf<String, String>()
        presenter.loadFocusLocation(params, showTip)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        when (event.key) {
            "refresh_location_fragment" -> refresh()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun initViews() {

        adapter.bindToRecyclerView(requireView().findViewById(R.id.rv_location))
        adapter.onItemClickListener = this

        requireView().findViewById<RecyclerView>(R.id.rv_location).addItemDecoration(TopSpacingDecoration())

        requireView().findViewById<BLFrameLayout>(R.id.llAddFocusLocation).setOnClickListener {
            navigateToAddPage()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refresh()
        }

        refresh()
        // Registration follows the first refresh; a CommonBean with key
        // "refresh_location_fragment" then reloads the list on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 16 matches the one used when opening the detail page, so only a successful
        // return from that page reloads the list with the tip shown.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            loadFocusLocations( true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes every adapter row is a FocusLocationItemEntity; a null adapter or
        // another row type throws here.
        val item = adapter?.data?.get(position) as FocusLocationEntity.FocusLocationItemEntity
        val intent = Intent(requireHostActivity(), FocusLocationDetailActivity::class.java)
        intent.putExtra("careId", item.id)
        startActivityForResult(intent, 16)
    }

    /**
     * 关注位置房源列表
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    override fun onFocusLocation(data: FocusLocationEntity) {
        if (context == null) return
        // A missing total is shown as 0 rather than the text "null".
        requireView().findViewById<TextView>(R.id.tv_title).text = "猜你要找：共上新${(data.total ?: "0")}套房源"
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false

        // The list is cleared before each result so a reload replaces rows instead of appending to
        // them; the empty view only shows when no data is set.
        adapter.setNewData(mutableListOf())
        if (StringUtil.isNotEmpty(data.care_list)) {
            adapter.addData(data.care_list)
        } else {
            val emptyView =
                LayoutInflater.from(requireHostActivity()).inflate(R.layout.empty_view, null)
            emptyView.background = DrawableCreator.Builder()
                .setStrokeColor(ContextCompat.getColor(requireHostActivity(), R.color.color_F8F8F8))
                .build()
            adapter.emptyView = emptyView
        }
    }

    private fun navigateToAddPage() {
        Router.open(requireHostActivity(), "/OARTraceModule/addCarePositionPage")
    }

    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is being removed reports NO_POSITION (-1) and gets no offset.
            val position = parent.getChildAdapterPosition(view)
            // Only the first adapter position gets a 10dp top gap, so the list starts below the
            // header without spacing between later rows.
            if (position == 0) { // First item in the list
                outRect.top = DisplayUnits.dpToPx(10).toInt()
            }
        }
    }
}
