package app.search2

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder.
fun Activity.getSearch(): ConstraintLayout {
    // Fails with ClassCastException when this Activity is not a ViewFinder or clSearch is not a
    // ConstraintLayout.
    return with(this as ViewFinder) { findView(R.id.clSearch) as ConstraintLayout }
}

fun Fragment.getSearch(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.clSearch) as ConstraintLayout }
}

/**
 * Both clSearch and clToolbar are returned as ConstraintLayout; changing either root type in the
 * layout breaks these casts.
 */
fun ViewFinder.getSearch(): ConstraintLayout {
    return findView(R.id.clSearch) as ConstraintLayout
}

fun Activity.getToolbar(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.clToolbar) as ConstraintLayout }
}

fun Fragment.getToolbar(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.clToolbar) as ConstraintLayout }
}

fun ViewFinder.getToolbar(): ConstraintLayout {
    return findView(R.id.clToolbar) as ConstraintLayout
}

fun Activity.getNumberInput(): EditText {
    // EditText is required here, so etNumber cannot be swapped for a non-editable TextView.
    return with(this as ViewFinder) { findView(R.id.etNumber) as EditText }
}

/**
 * The Fragment itself, not its Activity, has to implement ViewFinder for this cast to pass.
 */
fun Fragment.getNumberInput(): EditText {
    return with(this as ViewFinder) { findView(R.id.etNumber) as EditText }
}

fun ViewFinder.getNumberInput(): EditText {
    return findView(R.id.etNumber) as EditText
}

/**
 * ivClear, ivDelete and ivSearch are three separate ids with the same ImageView type, so a
 * mixed-up id still passes the cast.
 */
fun Activity.getClearIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivClear) as ImageView }
}

fun Fragment.getClearIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivClear) as ImageView }
}

fun ViewFinder.getClearIcon(): ImageView {
    return findView(R.id.ivClear) as ImageView
}

fun Activity.getDeleteIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivDelete) as ImageView }
}

fun Fragment.getDeleteIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivDelete) as ImageView }
}

fun ViewFinder.getDeleteIcon(): ImageView {
    return findView(R.id.ivDelete) as ImageView
}

fun Activity.getSearchIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivSearch) as ImageView }
}

fun Fragment.getSearchIcon(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivSearch) as ImageView }
}

fun ViewFinder.getSearchIcon(): ImageView {
    return findView(R.id.ivSearch) as ImageView
}

fun Activity.getHistoryList(): RecyclerView {
    // rvHistory must be a RecyclerView; a ListView under this id throws.
    return with(this as ViewFinder) { findView(R.id.rvHistory) as RecyclerView }
}

fun Fragment.getHistoryList(): RecyclerView {
    return with(this as ViewFinder) { findView(R.id.rvHistory) as RecyclerView }
}

fun ViewFinder.getHistoryList(): RecyclerView {
    return findView(R.id.rvHistory) as RecyclerView
}

/**
 * The cast throws if tvCancel is not a TextView.
 */
fun Activity.getCancelText(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvCancel) as TextView }
}

fun Fragment.getCancelText(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvCancel) as TextView }
}

fun ViewFinder.getCancelText(): TextView {
    return findView(R.id.tvCancel) as TextView
}

fun Activity.getTitleText(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvTitle) as TextView }
}

fun Fragment.getTitleText(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvTitle) as TextView }
}

fun ViewFinder.getTitleText(): TextView {
    return findView(R.id.tvTitle) as TextView
}
