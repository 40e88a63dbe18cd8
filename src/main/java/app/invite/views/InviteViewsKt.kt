package app.invite.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * These ids resolve against the user module's R.
 */
fun View.findIvCover(): ImageView? = findViewById(R.id.ivCover)

fun View.findTvDesc(): TextView? = findViewById(R.id.tvDesc)

fun View.findTvInviteTime(): TextView? = findViewById(R.id.tvInviteTime)

fun View.findTvRegisterTime(): TextView? = findViewById(R.id.tvRegisterTime)

/**
 * tvTitle must be a MediumBoldTextView in this layout, otherwise the cast throws.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)
