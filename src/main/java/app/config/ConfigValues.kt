package app.config

import app.density.DisplayUnits

object ConfigValues {
    /**
     * Values are converted once, when the object is first touched, so the display density must
     * already be available at that point; later density changes are not picked up.
     */
    private val switchWidth = DisplayUnits.dpToPx(41).toInt() //大dp
    private val switchHeight = DisplayUnits.dpToPx(25).toInt() //中dp

    private val thumbMargin = DisplayUnits.dpToPx(2).toFloat()

    fun getSwitchWidth(): Int {
        return switchWidth
    }

    fun getSwitchHeight(): Int {
        return switchHeight
    }

    fun getThumbMargin(): Float {
        return thumbMargin
    }
}
