package app.config

import app.density.DisplayUnits

object ConfigValues {
    /**
     * Values are converted once, when the object is first touched, so the display density must
     * already be available at that point; later density changes are not picked up.
     */
    private val firstValue = DisplayUnits.dpToPx(41).toInt() //大dp
    private val secondValue = DisplayUnits.dpToPx(25).toInt() //中dp

    private val scaleFactor = DisplayUnits.dpToPx(2).toFloat()

    fun getFirstValue(): Int {
        return firstValue
    }

    fun getSecondValue(): Int {
        return secondValue
    }

    fun getScaleFactor(): Float {
        return scaleFactor
    }
}
