package app.tourists.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The cast fails with ClassCastException when the Activity or Fragment does not implement
 * ViewFinder. It is not a null result.
 */
val Activity.ivAvatar get() = (this as ViewFinder).ivAvatar
val Fragment.ivAvatar get() = (this as ViewFinder).ivAvatar
/**
 * The lookup runs through findView on every access. Nothing is cached here.
 */
val ViewFinder.ivAvatar get() = findView<ImageView>(R.id.ivAvatar)

val Activity.tvContent get() = (this as ViewFinder).tvContent
val Fragment.tvContent get() = (this as ViewFinder).tvContent
val ViewFinder.tvContent get() = findView<TextView>(R.id.tvContent)

val Activity.tvTitle get() = (this as ViewFinder).tvTitle
val Fragment.tvTitle get() = (this as ViewFinder).tvTitle
val ViewFinder.tvTitle get() = findView<MediumBoldTextView>(R.id.tvTitle)
