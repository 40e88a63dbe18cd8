package app.card.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLCheckBox
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * These ids are resolved against whatever view the extension is called on, so the lookup returns
 * null when that view's layout lacks the id.
 */
private val CheckboxId = R.id.cb

private val ContentLayoutId = R.id.cl_content

private val PrimaryImageId = R.id.ivPrimary

private val DescTextId = R.id.tvDesc

private val TagTextId = R.id.tvTag

private val TipTextId = R.id.tvTip

private val TitleTextId = R.id.tvTitle

/**
 * findViewById searches this view and its descendants, and returns null rather than throwing when
 * nothing matches.
 */
fun View.findCheckBox(): BLCheckBox? = findViewById(CheckboxId)

fun View.findContentLayout(): BLConstraintLayout? = findViewById(ContentLayoutId)

fun View.findPrimaryImage(): ImageView? = findViewById(PrimaryImageId)

fun View.findDescText(): TextView? = findViewById(DescTextId)

fun View.findTagText(): BLTextView? = findViewById(TagTextId)

fun View.findTipText(): TextView? = findViewById(TipTextId)

fun View.findTitleText(): TextView? = findViewById(TitleTextId)
