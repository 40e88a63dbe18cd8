// The views of layout dialog_house_map_search_house_list that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.dialog_house_map_search_house_list

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Finds the map house list dialog's views through Views.find, so each read gives null, not an
 * exception, while the fragment has no view. The properties have no declared type and take the
 * platform type of the Java call, such as CoordinatorLayout!, so the compiler lets callers
 * dereference them without a check, and a read outside the view's life fails only where the value
 * is used.
 */
val Fragment.coordinatorLayout get() = Views.find<CoordinatorLayout>(this, R.id.coordinatorLayout)
val Fragment.rl_house_list get() = Views.find<RelativeLayout>(this, R.id.rl_house_list)
val Fragment.cl_sub_info get() = Views.find<ConstraintLayout>(this, R.id.cl_sub_info)
val Fragment.ivHeadPortrait get() = Views.find<ImageView>(this, R.id.ivHeadPortrait)
val Fragment.tv_subdistrict_title get() = Views.find<TextView>(this, R.id.tv_subdistrict_title)
val Fragment.tv_house_desc get() = Views.find<TextView>(this, R.id.tv_house_desc)
val Fragment.tvSubdistrictDetail get() = Views.find<TextView>(this, R.id.tvSubdistrictDetail)
val Fragment.tvTokerMsg get() = Views.find<BltTextView>(this, R.id.tvTokerMsg)
val Fragment.ic_collect1 get() = Views.find<TextView>(this, R.id.ic_collect1)
/**
 * The type argument picks the cast: the Java method returns T unchecked, so a layout class that
 * does not match shows up as a cast error in the Kotlin code that reads the value.
 */
val Fragment.lv_hot_subdistrict_house_list get() = Views.find<RecyclerView>(this, R.id.lv_hot_subdistrict_house_list)
val Fragment.cl_toolbar get() = Views.find<ConstraintLayout>(this, R.id.cl_toolbar)
val Fragment.ic_collapse get() = Views.find<TextView>(this, R.id.ic_collapse)
val Fragment.tv_title get() = Views.find<TextView>(this, R.id.tv_title)
val Fragment.tvTopTokerMsg get() = Views.find<TextView>(this, R.id.tvTopTokerMsg)
