package app.house.reasonviews

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Null when called on a view whose layout lacks etNumberOfHouses.
 */
fun View.findEtNumberOfHouses(): BLEditText? = findViewById(R.id.etNumberOfHouses)

/**
 * Same function name as in other packages; imports decide which R.id.tvSubmit and type apply.
 */
fun View.findTvSubmit(): BLTextView? = findViewById(R.id.tvSubmit)

fun View.findRvReason(): RecyclerView? = findViewById(R.id.rvReason)
