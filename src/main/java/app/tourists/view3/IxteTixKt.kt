package app.tourists.view3

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

// Activities and fragments are expected to implement ViewFinder, which looks the views up by id.

fun Activity.getBltCharge() = (this as ViewFinder).findView(this, R.id.blt_charge) as BltTextView?

fun Activity.getRbType1() = (this as ViewFinder).findView(this, R.id.rb_type1) as RadioButton?

fun Activity.getRbType2() = (this as ViewFinder).findView(this, R.id.rb_type2) as RadioButton?

fun Activity.getRbType3() = (this as ViewFinder).findView(this, R.id.rb_type3) as RadioButton?

fun Activity.getRbType4() = (this as ViewFinder).findView(this, R.id.rb_type4) as RadioButton?

fun Activity.getRefreshLayout() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Activity.getRgType() = (this as ViewFinder).findView(this, R.id.rg_type) as RadioGroup?

fun Activity.getRvList() = (this as ViewFinder).findView(this, R.id.rv_list) as RecyclerView?

fun Fragment.getBltCharge() = (this as ViewFinder).findView(this, R.id.blt_charge) as BltTextView?

fun Fragment.getRbType1() = (this as ViewFinder).findView(this, R.id.rb_type1) as RadioButton?

fun Fragment.getRbType2() = (this as ViewFinder).findView(this, R.id.rb_type2) as RadioButton?

fun Fragment.getRbType3() = (this as ViewFinder).findView(this, R.id.rb_type3) as RadioButton?

fun Fragment.getRbType4() = (this as ViewFinder).findView(this, R.id.rb_type4) as RadioButton?

fun Fragment.getRefreshLayout() = (this as ViewFinder).findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Fragment.getRgType() = (this as ViewFinder).findView(this, R.id.rg_type) as RadioGroup?

fun Fragment.getRvList() = (this as ViewFinder).findView(this, R.id.rv_list) as RecyclerView?

fun ViewFinder.getBltCharge() = findView(this, R.id.blt_charge) as BltTextView?

fun ViewFinder.getRbType1() = findView(this, R.id.rb_type1) as RadioButton?

fun ViewFinder.getRbType2() = findView(this, R.id.rb_type2) as RadioButton?

fun ViewFinder.getRbType3() = findView(this, R.id.rb_type3) as RadioButton?

fun ViewFinder.getRbType4() = findView(this, R.id.rb_type4) as RadioButton?

fun ViewFinder.getRefreshLayout() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun ViewFinder.getRgType() = findView(this, R.id.rg_type) as RadioGroup?

fun ViewFinder.getRvList() = findView(this, R.id.rv_list) as RecyclerView?
