package app.ui.ext

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gardevik.base.R

/**
 * Kotlin 扩展函数，查找并返回根布局
 * Finds and returns the root layout
 */
fun View.findFlRoot(): FrameLayout = this.findViewById(R.id.fl_root)

/**
 * Kotlin 扩展函数，查找并返回文本视图
 * Finds and returns the text view
 */
fun View.findTvText(): TextView = this.findViewById(R.id.tv_text)
