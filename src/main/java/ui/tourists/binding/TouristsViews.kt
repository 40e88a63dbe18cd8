package ui.tourists.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each getter returns null when the id is not in this view's subtree.
 */
fun View.getBtnCancel(): TextView? {
    return findViewById(R.id.btnCancel)
}

fun View.getBtnConfirm(): TextView? {
    return findViewById(R.id.btnConfirm)
}

fun View.getClAliPay(): ConstraintLayout? {
    return findViewById(R.id.clAliPay)
}

fun View.getClWxPay(): ConstraintLayout? {
    return findViewById(R.id.clWxPay)
}

fun View.getIvPayAli(): ImageView? {
    return findViewById(R.id.ivPayAli)
}

fun View.getIvPayWx(): ImageView? {
    return findViewById(R.id.ivPayWx)
}

/**
 * Same name as the topic getter, but resolved against the tourists R class.
 */
fun View.getTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
