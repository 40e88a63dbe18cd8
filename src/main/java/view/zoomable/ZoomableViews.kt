package view.zoomable

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.zoomableimageview.ZoomableDraweeView
import com.gardevik.homemodule.R

/**
 * 可缩放图片 zoomable_image
 */
fun Activity.getZoomableImage(): ZoomableDraweeView? = (this as ViewFinder).let { it.findView<ZoomableDraweeView?>(it, R.id.zoomable_image) } as ZoomableDraweeView?
fun Fragment.getZoomableImage(): ZoomableDraweeView? = (this as ViewFinder).let { it.findView<ZoomableDraweeView?>(it, R.id.zoomable_image) } as ZoomableDraweeView?
fun ViewFinder.getZoomableImage(): ZoomableDraweeView? = findView(this, R.id.zoomable_image) as ZoomableDraweeView?
