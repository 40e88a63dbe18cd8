package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.gardevik.base.R
import app.density.sp

/**
 * Tab View
 */
class BltTabLayout@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 当前选中的tab */
    private var selectTab: Int = 0

    fun getSelectTab(): Int {
        return selectTab
    }

    /**
     * The index must be a valid child index. Selecting the current tab returns early and does not
     * call the listener.
     */
    fun setSelectTab(index : Int) {
        val oldSelectTab = selectTab
        if (index == oldSelectTab) {
            return
        }
        selectTab = index
        val newSelectedTabView = getChildAt(selectTab)
        updateTabStyle(true ,  newSelectedTabView)
        val oldSelectedTabView = getChildAt(oldSelectTab)
        updateTabStyle(false, oldSelectedTabView)

        // Runs after both tabs are restyled.
        onTabChangeListener?.invoke(selectTab)
    }

    /**
     * tab 切换事件监听
     */
    var onTabChangeListener : ((Int) -> Unit)? = null

    /** tab 排列模式: 平铺 平均 */
    var mode: Int = 1

    /** tab 文本间距 */
    var padding: Float = 0.0f

    /** Tab文本大小 */
    var textSize = 0

    /** Tab选中大小 */
    var selectedTextSize = 0

    /** Tab非选中大小 */
    var unselectedTextSize = 0

    /** Tab选中颜色 (非必填) */
    var selectedTextColor = 0

    /** Tab未选中颜色 (非必填) */
    var unselectedTextColor = 0

    /**
     * Sizes, colors and padding must be read before setTabs, because setTabs styles every tab with
     * them.
     */
    init {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BltTabLayout)
        val tabArray = typedArray.getTextArray(R.styleable.BltTabLayout_blt_tab_texts)
        // 设置默认选中
        val tab = typedArray.getInt(R.styleable.BltTabLayout_blt_selected_index, 0)
        padding = typedArray.getDimension(R.styleable.BltTabLayout_blt_tab_padding, 0f)
        mode = typedArray.getInt(R.styleable.BltTabLayout_blt_tab_mode, 1)

        textSize = typedArray.getDimensionPixelSize(
            R.styleable.BltTabLayout_blt_tab_textSize,
            15.sp().toInt()
        )
        selectedTextSize =
            typedArray.getDimensionPixelSize(R.styleable.BltTabLayout_blt_selected_size, 0)
        unselectedTextSize =
            typedArray.getDimensionPixelSize(R.styleable.BltTabLayout_blt_unselected_size, 0)

        // 设置 Tab 选中颜色
        selectedTextColor =
            typedArray.getColor(R.styleable.BltTabLayout_blt_selected_color, 0)
        unselectedTextColor =
            typedArray.getColor(R.styleable.BltTabLayout_blt_unselected_color, 0)

        // setTabs resets the selection to 0, and setSelectTab then moves it to the configured
        // index. A configured index that has no tab view keeps the selection at 0.
        setTabs(tabArray?.toList() ?: emptyList())
        if (tab in 0 until childCount) {
            setSelectTab(tab)
        }
        typedArray.recycle()
    }

    /**
     * The tab view must contain a MediumBoldTextView tv_tab_text and a view_indicator.
     */
    private fun updateTabStyle(isSelected : Boolean, tabView : View) {
        val tabTextView = tabView.findViewById<MediumBoldTextView>(R.id.tv_tab_text)
        val indicatorView = tabView.findViewById<View>(R.id.view_indicator)
        if (isSelected) {
            // 选中文本加粗
            tabTextView.setMediumBold(true)
            // 选中字体颜色不为0则使用该颜色，否则使用默认颜色
            if (selectedTextColor != 0){
                tabTextView.setTextColor(selectedTextColor)
            }else{
                tabTextView.setTextColor(ContextCompat.getColor(context,R.color.red_ff3e33))
            }
            // 选中字号不为零则修改，为空不修改（保持默认）
            if (selectedTextSize != 0){
                tabTextView.setTextSize(COMPLEX_UNIT_PX,selectedTextSize.toFloat())
            }

            // 显示Indicator
            indicatorView.visibility = View.VISIBLE
        }else {
            tabTextView.setMediumBold(false)

            // 未选中字体颜色不为0则使用该颜色，否则使用默认颜色
            if (unselectedTextColor != 0){
                tabTextView.setTextColor(unselectedTextColor)
            }else{
                tabTextView.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
            }
            if (unselectedTextSize != 0){
                tabTextView.setTextSize(COMPLEX_UNIT_PX,unselectedTextSize.toFloat())
            }

            // 隐藏Indicator
            indicatorView.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds all tabs and resets the selection to 0 without calling onTabChangeListener.
     */
    fun setTabs(tabs: List<CharSequence>) {
        removeAllViews()
        selectTab = 0
        val inflater = LayoutInflater.from(context)
        for ((index, tab) in tabs.withIndex()) {
            val tabView = inflater.inflate(R.layout.blt_tab_layout_tab, this, false)
            tabView.findViewById<MediumBoldTextView>(R.id.tv_tab_text).apply {
                text = tab
                if (this@BltTabLayout.textSize != 0){
                    // 设置文本大小
                    setTextSize(COMPLEX_UNIT_PX,this@BltTabLayout.textSize.toFloat())
                }
            }
            val isSelected = index == selectTab
            updateTabStyle(isSelected, tabView)
            // Mode 2 keeps the layout params inflated from the tab layout. Mode 1 uses
            // wrap_content with padding as the start margin between tabs. Any other mode adds no
            // tab views.
            if (mode == 2) {
                addView(tabView)
            } else if (mode == 1) {
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                if (index != 0) {
                    layoutParams.marginStart = padding.toInt()
                }
                addView(tabView, layoutParams)
            }
            // Each tab selects its own index; clicking the selected tab does nothing.
            tabView.setOnClickListener {
                setSelectTab(index)
            }
        }
    }

}
