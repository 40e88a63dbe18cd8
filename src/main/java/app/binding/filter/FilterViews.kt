package app.binding.filter

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

// The host is expected to implement ViewFinder; the view may be absent, so the result can be null.
val Activity.getFilterClean:BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.filter_clean) }
val Fragment.getFilterClean:BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.filter_clean) }
val Activity.getFilterSure:Button?
    get() = (this as ViewFinder).let { it.findView<Button?>(it, R.id.filter_sure) }
val Fragment.getFilterSure:Button?
    get() = (this as ViewFinder).let { it.findView<Button?>(it, R.id.filter_sure) }
val Activity.getLlContainer:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_container) }
val Fragment.getLlContainer:LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_container) }
val Activity.getRbArea:RadioButton?
    get() = (this as ViewFinder).let { it.findView<RadioButton?>(it, R.id.rb_area) }
val Fragment.getRbArea:RadioButton?
    get() = (this as ViewFinder).let { it.findView<RadioButton?>(it, R.id.rb_area) }
val Activity.getRbMetro:RadioButton?
    get() = (this as ViewFinder).let { it.findView<RadioButton?>(it, R.id.rb_metro) }
val Fragment.getRbMetro:RadioButton?
    get() = (this as ViewFinder).let { it.findView<RadioButton?>(it, R.id.rb_metro) }
val Activity.getRgSelect:RadioGroup?
    get() = (this as ViewFinder).let { it.findView<RadioGroup?>(it, R.id.rg_select) }
val Fragment.getRgSelect:RadioGroup?
    get() = (this as ViewFinder).let { it.findView<RadioGroup?>(it, R.id.rg_select) }
val Activity.getViewSelectCover:View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_select_cover) }
/**
 * Unlike the other getters, this one has no cast after the lookup, so whatever View subclass
 * carries view_select_cover is returned as is. The `this as ViewFinder` cast still throws
 * ClassCastException when the Fragment does not implement ViewFinder.
 */
val Fragment.getViewSelectCover:View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_select_cover) }
/**
 * These ViewFinder overloads skip the receiver cast, so they cannot fail on the host type. The `as
 * X?` casts still let a null result through, but they throw ClassCastException if the id resolves
 * to a view of a different type. If a layout changes a view's class, the declared type here must
 * change with it.
 */
val ViewFinder.getFilterClean:BltTextView?
    get() = findView(this, R.id.filter_clean) as BltTextView?
val ViewFinder.getFilterSure:Button?
    get() = findView(this, R.id.filter_sure) as Button?
val ViewFinder.getLlContainer:LinearLayout?
    get() = findView(this, R.id.ll_container) as LinearLayout?
val ViewFinder.getRbArea:RadioButton?
    get() = findView(this, R.id.rb_area) as RadioButton?
val ViewFinder.getRbMetro:RadioButton?
    get() = findView(this, R.id.rb_metro) as RadioButton?
val ViewFinder.getRgSelect:RadioGroup?
    get() = findView(this, R.id.rg_select) as RadioGroup?
val ViewFinder.getViewSelectCover:View?
    get() = findView(this, R.id.view_select_cover)
