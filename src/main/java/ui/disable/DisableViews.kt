package ui.disable

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.tourists.R

/**
 * The id says "cl" but the declared type is LinearLayout, and that type must match the inflated
 * view.
 */
inline fun View.findClDisableContent(): LinearLayout? {
    return findViewById(R.id.cl_disable_content)
}

/**
 * This enabled-state container sits alongside the disabled one looked up above.
 */
inline fun View.findClEnableContent(): ConstraintLayout? {
    return findViewById(R.id.cl_enable_content)
}

inline fun View.findSpace(): Space? {
    return findViewById(R.id.space)
}

inline fun View.findTvBlt(): TextView? {
    return findViewById(R.id.tv_blt)
}

inline fun View.findTvConfirm(): TextView? {
    return findViewById(R.id.tv_confirm)
}

/**
 * Each tv_disable_* lookup has a tv_* counterpart below, for the disabled and enabled layouts.
 */
inline fun View.findTvDisablePhone(): TextView? {
    return findViewById(R.id.tv_disable_phone)
}

inline fun View.findTvDisablePlate(): TextView? {
    return findViewById(R.id.tv_disable_plate)
}

inline fun View.findTvDisableVillage(): TextView? {
    return findViewById(R.id.tv_disable_village)
}

inline fun View.findTvPhone(): TextView? {
    return findViewById(R.id.tv_phone)
}

inline fun View.findTvPlate(): TextView? {
    return findViewById(R.id.tv_plate)
}

inline fun View.findTvVillage(): TextView? {
    return findViewById(R.id.tv_village)
}
