package app.filter.ext

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.noober.background.view.BLTextView
import com.bradevik.elvalio.coremodule.filter.ui.AreaFilterView
import com.bradevik.elvalio.coremodule.filter.ui.CompanyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.NearbyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.SubwayFilterView
import com.gardevik.base.R
import app.view.host.ViewFinder

// Each lookup treats the host as a ViewFinder and resolves the view through its cache.

fun Activity.getRgSelect() = (this as ViewFinder).findView(this, R.id.rgSelect) as android.widget.RadioGroup?

fun Fragment.getRgSelect() = (this as ViewFinder).findView(this, R.id.rgSelect) as android.widget.RadioGroup?

fun ViewFinder.getRgSelect() = findView(this, R.id.rgSelect) as android.widget.RadioGroup?


fun Activity.getRvSelected() = (this as ViewFinder).findView(this, R.id.rvSelected) as RecyclerView?

fun Fragment.getRvSelected() = (this as ViewFinder).findView(this, R.id.rvSelected) as RecyclerView?

fun ViewFinder.getRvSelected() = findView(this, R.id.rvSelected) as RecyclerView?


fun Activity.getSubwayFilterView() = (this as ViewFinder).findView(this, R.id.subwayFilterView) as SubwayFilterView?

fun Fragment.getSubwayFilterView() = (this as ViewFinder).findView(this, R.id.subwayFilterView) as SubwayFilterView?

fun ViewFinder.getSubwayFilterView() = findView(this, R.id.subwayFilterView) as SubwayFilterView?


fun Activity.getTvClean() = (this as ViewFinder).findView(this, R.id.tvClean) as BltTextView?

fun Fragment.getTvClean() = (this as ViewFinder).findView(this, R.id.tvClean) as BltTextView?

fun ViewFinder.getTvClean() = findView(this, R.id.tvClean) as BltTextView?


fun Activity.getTvConfirm() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BLTextView?

fun Fragment.getTvConfirm() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BLTextView?

fun ViewFinder.getTvConfirm() = findView(this, R.id.tvConfirm) as BLTextView?


fun Activity.getTvSelNum() = (this as ViewFinder).findView(this, R.id.tvSelNum) as TextView?

fun Fragment.getTvSelNum() = (this as ViewFinder).findView(this, R.id.tvSelNum) as TextView?

fun ViewFinder.getTvSelNum() = findView(this, R.id.tvSelNum) as TextView?


fun Activity.getAreaFilterView() = (this as ViewFinder).findView(this, R.id.areaFilterView) as AreaFilterView?

fun Fragment.getAreaFilterView() = (this as ViewFinder).findView(this, R.id.areaFilterView) as AreaFilterView?

fun ViewFinder.getAreaFilterView() = findView(this, R.id.areaFilterView) as AreaFilterView?


fun Activity.getCompanyFilterView() = (this as ViewFinder).findView(this, R.id.companyFilterView) as CompanyFilterView?

fun Fragment.getCompanyFilterView() = (this as ViewFinder).findView(this, R.id.companyFilterView) as CompanyFilterView?

fun ViewFinder.getCompanyFilterView() = findView(this, R.id.companyFilterView) as CompanyFilterView?


fun Activity.getLlFilterContent() = (this as ViewFinder).findView(this, R.id.llFilterContent) as LinearLayout?

fun Fragment.getLlFilterContent() = (this as ViewFinder).findView(this, R.id.llFilterContent) as LinearLayout?

fun ViewFinder.getLlFilterContent() = findView(this, R.id.llFilterContent) as LinearLayout?


fun Activity.getLlSel() = (this as ViewFinder).findView(this, R.id.llSel) as LinearLayout?

fun Fragment.getLlSel() = (this as ViewFinder).findView(this, R.id.llSel) as LinearLayout?

fun ViewFinder.getLlSel() = findView(this, R.id.llSel) as LinearLayout?


fun Activity.getNearbyFilterView() = (this as ViewFinder).findView(this, R.id.nearbyFilterView) as NearbyFilterView?

fun Fragment.getNearbyFilterView() = (this as ViewFinder).findView(this, R.id.nearbyFilterView) as NearbyFilterView?

fun ViewFinder.getNearbyFilterView() = findView(this, R.id.nearbyFilterView) as NearbyFilterView?


fun Activity.getRbArea() = (this as ViewFinder).findView(this, R.id.rbArea) as RadioButton?

fun Fragment.getRbArea() = (this as ViewFinder).findView(this, R.id.rbArea) as RadioButton?

fun ViewFinder.getRbArea() = findView(this, R.id.rbArea) as RadioButton?


fun Activity.getRbCompany() = (this as ViewFinder).findView(this, R.id.rbCompany) as RadioButton?

fun Fragment.getRbCompany() = (this as ViewFinder).findView(this, R.id.rbCompany) as RadioButton?

fun ViewFinder.getRbCompany() = findView(this, R.id.rbCompany) as RadioButton?


fun Activity.getRbMetro() = (this as ViewFinder).findView(this, R.id.rbMetro) as RadioButton?

fun Fragment.getRbMetro() = (this as ViewFinder).findView(this, R.id.rbMetro) as RadioButton?

fun ViewFinder.getRbMetro() = findView(this, R.id.rbMetro) as RadioButton?


fun Activity.getRbNearby() = (this as ViewFinder).findView(this, R.id.rbNearby) as RadioButton?

fun Fragment.getRbNearby() = (this as ViewFinder).findView(this, R.id.rbNearby) as RadioButton?

fun ViewFinder.getRbNearby() = findView(this, R.id.rbNearby) as RadioButton?
