package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AgentGrabInfoResp
import app.ui.binding.ActivityGrabbingIntroBinding
import app.ui.binding.GrabbingIntroHeaderBinding
import app.density.DisplayUnits
import kotlin.math.roundToInt

class GrabbingIntroActivity : AppCompatActivity() {

    lateinit var binding: ActivityGrabbingIntroBinding
    val adapter: GrabbingIntroAdapter = GrabbingIntroAdapter()
    /**
     * Inflated lazily against rvRules, so it can only be touched after binding is set in onCreate.
     */
    private val headerBinding: GrabbingIntroHeaderBinding by lazy {
        GrabbingIntroHeaderBinding.inflate(layoutInflater, binding.rvRules, false)
    }


    /**
     * Each outer row shows either its tip text with a nested sublist, or a single tip line, chosen
     * by isColor being "1".
     */
    class GrabbingIntroAdapter : BaseQuickAdapter<AgentGrabInfoResp.Content, BaseViewHolder>(R.layout.item_grabbing_intro) {
        override fun convert(holder: BaseViewHolder, item: AgentGrabInfoResp.Content) {
            if (item.isColor != "1") {
                holder
                    .setText(R.id.text1,  item.tip)
                    .setGone(R.id.tvTips, false)
                    .setGone(R.id.text1, true)
                    .setGone(R.id.rvItems, true)
                // The nested list gets a fresh adapter on every bind, so a recycled row never
                // keeps the previous item's sublist.
                val childRv = holder.getView<RecyclerView>(R.id.rvItems)
                val childAdapter = GrabbingIntroSubitemAdapter()
                childAdapter.setNewData(item.content)
                childRv.adapter = childAdapter
            } else {
                holder.setGone(R.id.tvTips, true)
                    .setGone(R.id.text1, false)
                    .setGone(R.id.rvItems, false)
                    .setText(R.id.tvTips, item.tip)
            }
        }

    }

    class GrabbingIntroSubitemAdapter : BaseQuickAdapter<AgentGrabInfoResp.Content, BaseViewHolder>(R.layout.item_grabbing_intro_sub) {
        override fun convert(holder: BaseViewHolder, item: AgentGrabInfoResp.Content) {
            // Sublist rows are lettered from their adapter position: 0 shows "a)", 1 shows "b)", 2
            // shows "c)".
            holder.setText(R.id.text1, "${'a' + holder.bindingAdapterPosition})")
                .setText(R.id.text2, item.tip)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrabbingIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(binding.toolbar)
        statusBarManager.enableLightStatusBar(this)


        // The adapter is attached before the header and footer are added; the header and footer
        // stay in place when setNewData replaces the rows.
        binding.rvRules.adapter = adapter
        adapter.addHeaderView(headerBinding.root)
        // A 30dp blank footer keeps the last row clear of the bottom of the list.
        adapter.addFooterView(Space(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUnits.dpToPx(30).roundToInt())
        })

        // Without a "data" extra, or with a null alertRule, the screen shows only the empty header
        // and footer.
        intent.getParcelableExtra<AgentGrabInfoResp>("data")
            ?.let {
                bindAlertRule(it)
        }
    }

    private fun bindAlertRule(resp: AgentGrabInfoResp) {
        resp.alertRule?.let { alertRule ->
            adapter.setNewData(alertRule.list)
            headerBinding.text1.text = alertRule.title
            headerBinding.text2.text = alertRule.content
            // The bottom bar is hidden only once a rule has been bound.
            binding.llBottom.visibility = View.GONE
        }
    }
}
