package app.tourists.view2

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

val Activity.tvTitleSetCount: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_title_set_count) }

/**
 * The cast throws ClassCastException when the Fragment does not implement ViewFinder; the lookup
 * runs again on every property access.
 */
val Fragment.tvTitleSetCount: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_title_set_count) }

val Activity.tvTitleWhere: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_title_where) }

val Fragment.tvTitleWhere: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_title_where) }

/**
 * The Activity and Fragment getters must name the same id as the matching ViewFinder getter below,
 * or the two receivers would resolve different views.
 */
val Activity.clChoiceArea: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_choice_area) }

val Fragment.clChoiceArea: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_choice_area) }

val Activity.clContainer: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_container) }

val Fragment.clContainer: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.cl_container) }

val Activity.ivArrow: ImageView
    get() = with(this as ViewFinder) { findView(R.id.iv_arrow) }

val Fragment.ivArrow: ImageView
    get() = with(this as ViewFinder) { findView(R.id.iv_arrow) }

val Activity.rlLabel: RelativeLayout
    get() = with(this as ViewFinder) { findView(R.id.rl_label) }

val Fragment.rlLabel: RelativeLayout
    get() = with(this as ViewFinder) { findView(R.id.rl_label) }

/**
 * The declared type must match the layout's widget class for this id, or the typed lookup fails at
 * runtime.
 */
val Activity.rvLabelBusinessDistrict: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_label_business_district) }

val Fragment.rvLabelBusinessDistrict: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv_label_business_district) }

/**
 * The id is tool_bar while the property is toolBar; keep both names as they are when editing the
 * layout.
 */
val Activity.toolBar: BltToolbar
    get() = with(this as ViewFinder) { findView(R.id.tool_bar) }

val Fragment.toolBar: BltToolbar
    get() = with(this as ViewFinder) { findView(R.id.tool_bar) }

val Activity.tvChoiceArea: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_choice_area) }

val Fragment.tvChoiceArea: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_choice_area) }

val Activity.tvConfirmEdit: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_confirm_edit) }

val Fragment.tvConfirmEdit: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_confirm_edit) }

val Activity.tvEmptyTip: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_empty_tip) }

val Fragment.tvEmptyTip: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tv_empty_tip) }

/**
 * These ViewFinder getters serve hosts that are neither Activity nor Fragment and skip the cast,
 * so they cannot throw ClassCastException.
 */
val ViewFinder.tvEmptyTip: BltTextView
    get() = findView(R.id.tv_empty_tip)

val ViewFinder.tvTitleSetCount: MediumBoldTextView
    get() = findView(R.id.tv_title_set_count)

val ViewFinder.tvTitleWhere: MediumBoldTextView
    get() = findView(R.id.tv_title_where)

val ViewFinder.clChoiceArea: ConstraintLayout
    get() = findView(R.id.cl_choice_area)

val ViewFinder.clContainer: ConstraintLayout
    get() = findView(R.id.cl_container)

val ViewFinder.ivArrow: ImageView
    get() = findView(R.id.iv_arrow)

val ViewFinder.rlLabel: RelativeLayout
    get() = findView(R.id.rl_label)

val ViewFinder.rvLabelBusinessDistrict: RecyclerView
    get() = findView(R.id.rv_label_business_district)

val ViewFinder.toolBar: BltToolbar
    get() = findView(R.id.tool_bar)

val ViewFinder.tvChoiceArea: BltTextView
    get() = findView(R.id.tv_choice_area)

val ViewFinder.tvConfirmEdit: BltTextView
    get() = findView(R.id.tv_confirm_edit)
