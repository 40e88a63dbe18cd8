package app.answer.views

import android.view.View
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Several of these share names with finders in other packages, so the import decides which id and
 * type are used.
 */
fun View.findRivAvatar(): RoundedImageView? = findViewById(R.id.riv_avatar)

fun View.findTvName(): TextView? = findViewById(R.id.tvName)

fun View.findTvTime(): TextView? = findViewById(R.id.tvTime)

fun View.findTvAnswer(): TextView? = findViewById(R.id.tv_answer)

/**
 * The cast is to BLTextView; a different widget under this id makes the call throw.
 */
fun View.findTvAnswerTitle(): BLTextView? = findViewById(R.id.tv_answer_title)

fun View.findTvQuestion(): TextView? = findViewById(R.id.tv_question)

fun View.findTvQuestionTitle(): BLTextView? = findViewById(R.id.tv_question_title)
