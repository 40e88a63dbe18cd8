package ui.answer

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getRivAvatar() = with(this as ViewFinder) { findView<RoundedImageView>(R.id.riv_avatar) }
/**
 * R is the homemodule one; riv_avatar must be a RoundedImageView in that module's layout or the
 * typed lookup will not match.
 */
fun Fragment.getRivAvatar() = with(this as ViewFinder) { findView<RoundedImageView>(R.id.riv_avatar) }
fun ViewFinder.getRivAvatar() = findView<RoundedImageView>(R.id.riv_avatar)

/**
 * Shares its name and id with ui.more.getTvName but resolves against homemodule's R, so the two
 * are not interchangeable.
 */
fun Activity.getTvName() = with(this as ViewFinder) { findView<TextView>(R.id.tvName) }
fun Fragment.getTvName() = with(this as ViewFinder) { findView<TextView>(R.id.tvName) }
fun ViewFinder.getTvName() = findView<TextView>(R.id.tvName)

fun Activity.getTvTime() = with(this as ViewFinder) { findView<TextView>(R.id.tvTime) }
fun Fragment.getTvTime() = with(this as ViewFinder) { findView<TextView>(R.id.tvTime) }
fun ViewFinder.getTvTime() = findView<TextView>(R.id.tvTime)

fun Activity.getTvAnswer() = with(this as ViewFinder) { findView<TextView>(R.id.tv_answer) }
fun Fragment.getTvAnswer() = with(this as ViewFinder) { findView<TextView>(R.id.tv_answer) }
fun ViewFinder.getTvAnswer() = findView<TextView>(R.id.tv_answer)

/**
 * The two title views are BLTextView while the question and answer bodies are plain TextViews,
 * matching the layout types.
 */
fun Activity.getTvAnswerTitle() = with(this as ViewFinder) { findView<BLTextView>(R.id.tv_answer_title) }
fun Fragment.getTvAnswerTitle() = with(this as ViewFinder) { findView<BLTextView>(R.id.tv_answer_title) }
fun ViewFinder.getTvAnswerTitle() = findView<BLTextView>(R.id.tv_answer_title)

/**
 * Ids in this file mix snake_case and camelCase, so each must be spelled exactly as in the layout.
 */
fun Activity.getTvQuestion() = with(this as ViewFinder) { findView<TextView>(R.id.tv_question) }
fun Fragment.getTvQuestion() = with(this as ViewFinder) { findView<TextView>(R.id.tv_question) }
fun ViewFinder.getTvQuestion() = findView<TextView>(R.id.tv_question)

fun Activity.getTvQuestionTitle() = with(this as ViewFinder) { findView<BLTextView>(R.id.tv_question_title) }
fun Fragment.getTvQuestionTitle() = with(this as ViewFinder) { findView<BLTextView>(R.id.tv_question_title) }
fun ViewFinder.getTvQuestionTitle() = findView<BLTextView>(R.id.tv_question_title)
