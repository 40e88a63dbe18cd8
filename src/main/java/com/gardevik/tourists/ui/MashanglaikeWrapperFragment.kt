package com.gardevik.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.trello.rxlifecycle2.components.support.RxFragment
import app.ui.binding.MashanglaikeWapperBinding
import app.density.DisplayUnits
import drawable.ShapeDrawables
import clue.ClueTabAdapter
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

/**
 * Hosts two tab labels over a ViewPager2 whose pages are switched only by tapping a label.
 */
class MashanglaikeWrapperFragment : RxFragment(), ViewLookup {

    private lateinit var binding: MashanglaikeWapperBinding

    private val tabAdapterLazy = lazy { ClueTabAdapter(this) }

    private val helper = CachedViewLookup()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MashanglaikeWapperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Label order must match the tab adapter's page order, because the array index is used as
        // the page index.
        val arr = arrayOf<TextView>(
            binding.tvVisitorData,
            binding.tvVisitorMessage,
        )
        for (i in arr.indices) {
            arr[i].setOnClickListener {
                selectTab(arr, arr.indexOf(it))
            }
        }
        with(binding.viewPager) {
            // Swiping is disabled so the pages change only through selectTab.
            isUserInputEnabled = false
            adapter = getTabAdapter()
            // Keeps the label styling in step with the page even when the page changes without a
            // tap.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab(arr, position)
                }
            })
        }
    }

    private fun getTabAdapter() = tabAdapterLazy.value

    private fun selectTab(tabs: Array<TextView>, selectedIndex: Int) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            // Selected tab gets a solid red rounded background with white text; others get a thin
            // grey outline with dark text.
            tab.background = if (selected) {
                ShapeDrawables.Builder()
                    .solidColor(Color.parseColor("#FF3E33"))
                    .cornerRadius(
                        DisplayUnits.dpToPx(
                            4
                        )
                    )
                    .build()
            } else {
                ShapeDrawables.Builder()
                    .strokeColor(Color.parseColor("#999999"))
                    .strokeWidth(DisplayUnits.floatDpToPx(0.5f))
                    .cornerRadius(
                        DisplayUnits.dpToPx(
                            4
                        )
                    )
                    .build()
            }
            tab.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        }
        // This guard stops the loop where setCurrentItem fires onPageSelected, which calls
        // selectTab again.
        if (binding.viewPager.currentItem != selectedIndex) {
            binding.viewPager.setCurrentItem(selectedIndex, false)
        }
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return helper.findView(owner, id)
    }


}
