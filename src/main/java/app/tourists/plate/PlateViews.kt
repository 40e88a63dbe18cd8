package app.tourists.plate

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Every name here, back-ticked or not, resolves to the R.id of the same spelling in
 * com.gardevik.tourists.R. Renaming an id in the layout requires renaming the accessor, or the build
 * fails.
 */
val Activity.`tv_plate`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_plate) as TextView
val Fragment.`tv_plate`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_plate) as TextView
val ViewFinder.`tv_plate`: TextView get() = findView(this, R.id.tv_plate) as TextView

val Activity.`tv_village`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_village) as TextView
val Fragment.`tv_village`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_village) as TextView
val ViewFinder.`tv_village`: TextView get() = findView(this, R.id.tv_village) as TextView

/**
 * Despite the cl_ prefix, this id is cast to LinearLayout. The layout currently holds a
 * LinearLayout here, and using ConstraintLayout for it would throw ClassCastException.
 */
val Activity.`cl_disable_content`: LinearLayout get() = (this as ViewFinder).findView(this, R.id.cl_disable_content) as LinearLayout
val Fragment.`cl_disable_content`: LinearLayout get() = (this as ViewFinder).findView(this, R.id.cl_disable_content) as LinearLayout
val ViewFinder.`cl_disable_content`: LinearLayout get() = findView(this, R.id.cl_disable_content) as LinearLayout

/**
 * This one is cast to ConstraintLayout. The enable and disable containers therefore differ in
 * type, and code treating them alike must use a common supertype.
 */
val Activity.`cl_enable_content`: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.cl_enable_content) as ConstraintLayout
val Fragment.`cl_enable_content`: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.cl_enable_content) as ConstraintLayout
val ViewFinder.`cl_enable_content`: ConstraintLayout get() = findView(this, R.id.cl_enable_content) as ConstraintLayout

/**
 * The property name space is generic and may clash with another imported extension of the same
 * name. An explicit import or qualifier then resolves it.
 */
val Activity.`space`: Space get() = (this as ViewFinder).findView(this, R.id.space) as Space
val Fragment.`space`: Space get() = (this as ViewFinder).findView(this, R.id.space) as Space
val ViewFinder.`space`: Space get() = findView(this, R.id.space) as Space

val Activity.`tv_blt`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_blt) as TextView
val Fragment.`tv_blt`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_blt) as TextView
val ViewFinder.`tv_blt`: TextView get() = findView(this, R.id.tv_blt) as TextView

/**
 * As elsewhere, a missing id in the inflated layout surfaces as whatever findView does for an
 * absent view, before the cast.
 */
val Activity.`tv_confirm`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_confirm) as TextView
val Fragment.`tv_confirm`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_confirm) as TextView
val ViewFinder.`tv_confirm`: TextView get() = findView(this, R.id.tv_confirm) as TextView

val Activity.`tv_disable_phone`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_phone) as TextView
val Fragment.`tv_disable_phone`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_phone) as TextView
val ViewFinder.`tv_disable_phone`: TextView get() = findView(this, R.id.tv_disable_phone) as TextView

val Activity.`tv_disable_plate`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_plate) as TextView
val Fragment.`tv_disable_plate`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_plate) as TextView
val ViewFinder.`tv_disable_plate`: TextView get() = findView(this, R.id.tv_disable_plate) as TextView

val Activity.`tv_disable_village`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_village) as TextView
val Fragment.`tv_disable_village`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_disable_village) as TextView
val ViewFinder.`tv_disable_village`: TextView get() = findView(this, R.id.tv_disable_village) as TextView

val Activity.`tv_phone`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_phone) as TextView
val Fragment.`tv_phone`: TextView get() = (this as ViewFinder).findView(this, R.id.tv_phone) as TextView
val ViewFinder.`tv_phone`: TextView get() = findView(this, R.id.tv_phone) as TextView
