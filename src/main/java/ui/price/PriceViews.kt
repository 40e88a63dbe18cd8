package ui.price

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.noober.background.view.BLEditText
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * Each getter casts its receiver to ViewFinder, so a host that does not implement it throws
 * ClassCastException instead of returning null. A missing view yields null.
 */
val Activity.etStartPrice: BLEditText? get() = (this as ViewFinder).findView(this, R.id.etStartPrice) as BLEditText?
val Fragment.etStartPrice: BLEditText? get() = (this as ViewFinder).findView(this, R.id.etStartPrice) as BLEditText?
val ViewFinder.etStartPrice: BLEditText? get() = findView(this, R.id.etStartPrice) as BLEditText?
val Activity.etEndPrice: BLEditText? get() = (this as ViewFinder).findView(this, R.id.etEndPrice) as BLEditText?
val Fragment.etEndPrice: BLEditText? get() = (this as ViewFinder).findView(this, R.id.etEndPrice) as BLEditText?
val ViewFinder.etEndPrice: BLEditText? get() = findView(this, R.id.etEndPrice) as BLEditText?
val Activity.tvConfirm: TextView? get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as TextView?
val Fragment.tvConfirm: TextView? get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as TextView?
val ViewFinder.tvConfirm: TextView? get() = findView(this, R.id.tvConfirm) as TextView?
