package home.dialog

import android.widget.ImageView
import android.widget.TextView
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/** ---------------- Activity 风格 ---------------- **/
val android.app.Activity.iv_map get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_map) }
/**
 * These getters omit the declared type and rely on the explicit type argument to findView, which
 * fixes the property type.
 */
val android.app.Activity.tv_arrive get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_arrive) }
val android.app.Activity.tv_content get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_content) }
/**
 * The title is typed MediumBoldTextView; the layout must use that class for tv_dialog_title or the
 * typed lookup fails.
 */
val android.app.Activity.tv_dialog_title get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_dialog_title) }
val android.app.Activity.tv_no_see get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_no_see) }
val android.app.Activity.tv_service get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_service) }

/** ---------------- Fragment 风格 ---------------- **/
val androidx.fragment.app.Fragment.iv_map get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_map) }
/**
 * Fragment getters cast the Fragment itself to ViewFinder, so the Fragment class must implement
 * it; the host Activity implementing it does not help.
 */
val androidx.fragment.app.Fragment.tv_arrive get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_arrive) }
val androidx.fragment.app.Fragment.tv_content get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_content) }
val androidx.fragment.app.Fragment.tv_dialog_title get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_dialog_title) }
val androidx.fragment.app.Fragment.tv_no_see get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_no_see) }
val androidx.fragment.app.Fragment.tv_service get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_service) }

/** ---------------- ViewFinder 风格 ---------------- **/
val ViewFinder.iv_map get() = findView<ImageView>(this, R.id.iv_map)
/**
 * Same names exist in the Activity and Fragment sets; the receiver type picks which extension
 * applies.
 */
val ViewFinder.tv_arrive get() = findView<TextView>(this, R.id.tv_arrive)
val ViewFinder.tv_content get() = findView<TextView>(this, R.id.tv_content)
val ViewFinder.tv_dialog_title get() = findView<MediumBoldTextView>(this, R.id.tv_dialog_title)
val ViewFinder.tv_no_see get() = findView<TextView>(this, R.id.tv_no_see)
val ViewFinder.tv_service get() = findView<TextView>(this, R.id.tv_service)
