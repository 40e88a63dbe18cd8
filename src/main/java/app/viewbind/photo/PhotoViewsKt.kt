package app.viewbind.photo

import android.view.View

import com.gardevik.base.widget.HamsikViewPager
import com.gardevik.homemodule.R

/**
 * Callers get the HamsikViewPager type directly, so the layout must declare that class for
 * vp_photo.
 */
fun View.findVpPhoto() = findViewById<HamsikViewPager>(R.id.vp_photo)
