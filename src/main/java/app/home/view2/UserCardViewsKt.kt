package app.home.view2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view's subtree by id, so call it on the inflated user card root.
 */
fun View.findTvNickname() = findViewById<MediumBoldTextView>(R.id.tvNickname)

fun View.findIvAvatar() = findViewById<ImageView>(R.id.ivAvatar)

fun View.findText1() = findViewById<TextView>(R.id.text1)

/**
 * Typed as BLTextView, so the layout element with this id must be that class or a subclass.
 */
fun View.findButton1() = findViewById<BLTextView>(R.id.button1)
