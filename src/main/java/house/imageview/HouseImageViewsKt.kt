package house.imageview

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getIvHouseImage(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.ivHouseImage) as ImageView? }

/**
 * The cast to ViewFinder is unchecked, so a fragment that does not implement it throws
 * ClassCastException here rather than returning null.
 */
fun Fragment.getIvHouseImage(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.ivHouseImage) as ImageView? }

fun ViewFinder.getIvHouseImage(): ImageView? = findView(this, R.id.ivHouseImage) as ImageView?
