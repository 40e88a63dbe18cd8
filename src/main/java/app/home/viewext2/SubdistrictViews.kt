package app.home.viewext2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The cast throws ClassCastException unless this Activity implements ViewFinder. The Fragment
 * getter below has the same rule.
 */
val Activity.tvSubdistrictName: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_subdistrict_name) }

val Fragment.tvSubdistrictName: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_subdistrict_name) }

val ViewFinder.tvSubdistrictName: TextView
    get() = findView(this, R.id.tv_subdistrict_name)
