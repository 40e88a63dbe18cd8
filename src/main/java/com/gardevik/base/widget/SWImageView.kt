package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of the house rows (item_horizontal_two_level_house_list): the callers only load
 * an image into it, so it is a plain image view.
 */
open class SWImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
