package homepopup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * The ids here come from com.gardevik.homemodule.R, and the lookup gives null if the inflated layout
 * lacks them.
 */
fun View.findIvClose() = findViewById<ImageView>(R.id.iv_close)

fun View.findIvPicture() = findViewById<ImageView>(R.id.iv_picture)

fun View.findTvConfirmBtn() = findViewById<TextView>(R.id.tv_confirm_btn)

fun View.findTvInfo() = findViewById<TextView>(R.id.tv_info)

fun View.findTvNotPopping() = findViewById<TextView>(R.id.tv_not_popping)

fun View.findTvTitle() = findViewById<TextView>(R.id.tv_title)
