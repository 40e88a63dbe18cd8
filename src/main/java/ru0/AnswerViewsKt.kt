package ru0

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

fun View.getTvQuestion(): TextView? {
    return findViewById(R.id.tvQuestion)
}

fun View.getTvAnswer(): TextView? {
    return findViewById(R.id.tvAnswer)
}

fun View.getIvClose(): ImageView? {
    return findViewById(R.id.ivClose)
}

fun View.getIv(): ImageView? {
    return findViewById(R.id.iv)
}

/**
 * A constraint Group sets visibility on all its referenced views at once, overriding their
 * individual visibility.
 */
fun View.getGroupDealed(): Group? {
    return findViewById(R.id.groupDealed)
}

fun View.getTvRented(): BLTextView? {
    return findViewById(R.id.tvRented)
}

fun View.getTvTime(): TextView? {
    return findViewById(R.id.tvTime)
}

/**
 * Ids mix camelCase and snake_case; copy each exactly.
 */
fun View.getTvAnswerDealedDetail(): TextView? {
    return findViewById(R.id.tv_answer_dealed_detail)
}

fun View.getTvAnswerDealed(): TextView? {
    return findViewById(R.id.tv_answer_dealed)
}
