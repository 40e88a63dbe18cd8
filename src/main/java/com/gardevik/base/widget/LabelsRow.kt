package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.gardevik.base.entity.HouseLabel
import app.util2.HouseLabelViewFactory

/**
 * A single horizontal row that shows labels in order until the next one would not fit. The rest
 * are dropped, not wrapped.
 */
class LabelsRow : LinearLayout {
    private var lastWidth: Int = 0
    private var labelsChanged: Boolean = false
    private var labels: List<HouseLabel> = emptyList()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    /**
     * labelsChanged is never cleared, so after the first setLabels every measure pass checks the
     * width and rebuilds the children only when it changed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (labelsChanged) {
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            if (lastWidth != parentWidth) {
                removeAllViews()
                lastWidth = parentWidth
            }
            if (childCount == 0 && labels.isNotEmpty()) {
                var consumedWidth = 0
                for (label in labels) {
                    val labelView = HouseLabelViewFactory.createLabelView(context, label)
                    measureChildWithMargins(labelView, widthMeasureSpec, 0, heightMeasureSpec, 0)
                    // Assumes the factory's views carry margin layout params; any other type fails
                    // the cast.
                    val lp = labelView.layoutParams as MarginLayoutParams
                    val width = labelView.measuredWidth + lp.leftMargin + lp.rightMargin

                    consumedWidth += width

                    // Stops at the first label that overflows, so a shorter one after it is never
                    // tried. Example: width 100 with labels 60, 50, 30 shows only the first label.
                    if (consumedWidth <= parentWidth) {
                        addView(labelView)
                    } else {
                        break
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setLabels(labels: List<HouseLabel>?) {
        this.labels = labels ?: emptyList()
        this.labelsChanged = true
        removeAllViews()
    }
}
