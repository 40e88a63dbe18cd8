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
import com.gardevik.base.R

/**
 * The four filter panels are looked up separately and may each be null if a layout leaves one out.
 */
fun View.findAreaFilterView() = findViewById<AreaFilterView>(R.id.areaFilterView)

fun View.findCompanyFilterView() = findViewById<CompanyFilterView>(R.id.companyFilterView)

fun View.findLlFilterContent() = findViewById<LinearLayout>(R.id.llFilterContent)

fun View.findLlSel() = findViewById<LinearLayout>(R.id.llSel)

fun View.findNearbyFilterView() = findViewById<NearbyFilterView>(R.id.nearbyFilterView)

/**
 * The radio buttons are found one by one, so a layout missing a button yields null here rather
 * than an error.
 */
fun View.findRbArea() = findViewById<RadioButton>(R.id.rbArea)

fun View.findRbCompany() = findViewById<RadioButton>(R.id.rbCompany)

fun View.findRbMetro() = findViewById<RadioButton>(R.id.rbMetro)

fun View.findRbNearby() = findViewById<RadioButton>(R.id.rbNearby)

fun View.findRgSelect() = findViewById<RadioGroup>(R.id.rgSelect)

fun View.findRvSelected() = findViewById<RecyclerView>(R.id.rvSelected)

fun View.findSubwayFilterView() = findViewById<SubwayFilterView>(R.id.subwayFilterView)

/**
 * Uses BltTextView while findTvConfirm uses BLTextView, two distinct classes that the layout must
 * match exactly.
 */
fun View.findTvClean() = findViewById<BltTextView>(R.id.tvClean)

fun View.findTvConfirm() = findViewById<BLTextView>(R.id.tvConfirm)

fun View.findTvSelNum() = findViewById<TextView>(R.id.tvSelNum)
