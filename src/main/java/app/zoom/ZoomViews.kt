package app.zoom

import android.view.View

import com.gardevik.base.widget.zoomableimageview.ZoomableDraweeView
import com.gardevik.homemodule.R

/**
 * 缩放大图
 */
fun View.findZoomableImage() = findViewById<ZoomableDraweeView>(R.id.zoomable_image)
