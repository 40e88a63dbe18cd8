package com.map.componentmodule.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.noober.background.BackgroundFactory

import kotlin.jvm.JvmOverloads

import java.util.LinkedHashSet

@StabilityInferred(parameters = 0)
class CheckedWrapperLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Every Checkable child added through any addView or addViewInLayout overload is collected
     * here so setChecked can pass the state on to it.
     */
    private val checkableChildren = LinkedHashSet<Checkable>()

    init {
        // Background attributes are applied by hand here only in the layout editor preview.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        if (child is Checkable) {
            checkableChildren.add(child)
        }
    }

    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?): Boolean {
        if (child is Checkable) {
            checkableChildren.add(child)
        }
        return super.addViewInLayout(child, index, params)
    }

    /**
     * Indicates whether this view is checked.
     *
     */
    private var checked: Boolean = false

    /**
     * @see .isChecked
     */
    private val checkedDrawableState = intArrayOf(android.R.attr.state_checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // One extra slot is reserved so state_checked can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isChecked) {
            mergeDrawableStates(drawableState, checkedDrawableState)
        }

        return drawableState
    }

    /**
     * Returns the current checked state.
     *
     */
    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !checked
    }

    override fun setChecked(value: Boolean) {
        // Only a real change refreshes drawables and updates the children, so repeating the same
        // value does nothing.
        if (checked != value) {
            checked = value
            refreshDrawableState()
            for (child in checkableChildren) {
                child.isChecked = value
            }
        }
    }

    override fun addView(child: View?, index: Int) {
        // ViewGroup's addView overloads call one another, so the same child may reach add more
        // than once.
        super.addView(child, index)
        if (child is Checkable) {
            checkableChildren.add(child)
        }
    }

    override fun addViewInLayout(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        if (child is Checkable) {
            checkableChildren.add(child)
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is Checkable) {
            checkableChildren.add(child)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child is Checkable) {
            checkableChildren.add(child)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        if (child is Checkable) {
            checkableChildren.add(child)
        }
    }
}
