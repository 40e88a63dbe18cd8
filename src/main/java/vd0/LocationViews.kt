package vd0

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Each lookup returns null when this view's hierarchy has no view with that id.
 */
fun View.findIvIconLocation() = findViewById<ImageView>(R.id.iv_icon_location)
fun View.findTvFindHouse() = findViewById<TextView>(R.id.tv_find_house)
fun View.findTvMyLocationMsg() = findViewById<TextView>(R.id.tv_my_location_msg)
fun View.findTvSetComAddress() = findViewById<TextView>(R.id.tv_set_comAddress)
fun View.findTvTips() = findViewById<TextView>(R.id.tv_tips)
