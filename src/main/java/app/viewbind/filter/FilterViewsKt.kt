package app.viewbind.filter

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.widget.BltTextView
import com.noober.background.view.BLTextView
import com.bradevik.elvalio.coremodule.filter.ui.AreaFilterView
import com.bradevik.elvalio.coremodule.filter.ui.CompanyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.NearbyFilterView
import com.bradevik.elvalio.coremodule.filter.ui.SubwayFilterView
import com.gardevik.base.R.id as BaseViewIds

/**
 * The four filter panels are looked up separately and may each be null if a layout leaves one out.
 */
fun View.findAreaFilterView() = findViewById<AreaFilterView>(BaseViewIds.areaFilterView)

fun View.findCompanyFilterView() = findViewById<CompanyFilterView>(BaseViewIds.companyFilterView)

fun View.findLlFilterContent() = findViewById<LinearLayout>(BaseViewIds.llFilterContent)

fun View.findLlSel() = findViewById<LinearLayout>(BaseViewIds.llSel)

fun View.findNearbyFilterView() = findViewById<NearbyFilterView>(BaseViewIds.nearbyFilterView)

/**
 * The radio buttons are found one by one, so a layout missing a button yields null here rather
 * than an error.
 */
fun View.findRbArea() = findViewById<RadioButton>(BaseViewIds.rbArea)

fun View.findRbCompany() = findViewById<RadioButton>(BaseViewIds.rbCompany)

fun View.findRbMetro() = findViewById<RadioButton>(BaseViewIds.rbMetro)

fun View.findRbNearby() = findViewById<RadioButton>(BaseViewIds.rbNearby)

fun View.findRgSelect() = findViewById<RadioGroup>(BaseViewIds.rgSelect)

fun View.findRvSelected() = findViewById<RecyclerView>(BaseViewIds.rvSelected)

fun View.findSubwayFilterView() = findViewById<SubwayFilterView>(BaseViewIds.subwayFilterView)

/**
 * Uses BltTextView while findTvConfirm uses BLTextView, two distinct classes that the layout must
 * match exactly.
 */
fun View.findTvClean() = findViewById<BltTextView>(BaseViewIds.tvClean)

fun View.findTvConfirm() = findViewById<BLTextView>(BaseViewIds.tvConfirm)

fun View.findTvSelNum() = findViewById<TextView>(BaseViewIds.tvSelNum)
