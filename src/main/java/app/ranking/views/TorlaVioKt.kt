package app.ranking.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLConstraintLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Each finder searches only this view's subtree and returns null when the id is absent or the view
 * has not been inflated yet.
 */
fun View.findBlcl(): BLConstraintLayout? = findViewById(R.id.blcl)

fun View.findFlMyself(): FrameLayout? = findViewById(R.id.fl_myself)

fun View.findFlRanking(): FrameLayout? = findViewById(R.id.fl_ranking)

fun View.findIvRanking(): ImageView? = findViewById(R.id.iv_ranking)

/**
 * The id uses a different case style from its siblings, so the layout must declare exactly
 * tvUserID.
 */
fun View.findTvUserId(): MediumBoldTextView? = findViewById(R.id.tvUserID)

fun View.findTvMyself(): TextView? = findViewById(R.id.tv_myself)

fun View.findTvRanking(): TextView? = findViewById(R.id.tv_ranking)
