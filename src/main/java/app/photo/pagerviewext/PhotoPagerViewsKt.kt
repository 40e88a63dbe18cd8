package app.photo.pagerviewext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.HamsikViewPager
import com.gardevik.homemodule.R

/**
 * The lookup resolves through the homemodule R class, and the host must implement ViewFinder; a
 * view under this id that is not a HamsikViewPager throws.
 */
fun Activity.getVpPhoto() = (this as ViewFinder).findView(this, R.id.vp_photo) as HamsikViewPager?
fun Fragment.getVpPhoto() = (this as ViewFinder).findView(this, R.id.vp_photo) as HamsikViewPager?

/*
 * 页面的ViewFinder扩展
 * */
val ViewFinder.vp_photo: HamsikViewPager?
    get() = findView(this, R.id.vp_photo) as HamsikViewPager?
