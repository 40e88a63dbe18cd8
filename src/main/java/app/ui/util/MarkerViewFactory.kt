/*
 * Builds plain Android views in code for map markers. Every named bubble comes from one private
 * builder: a rounded background in one of four fixed colours, with one centred white text line per
 * non-empty string. The public creators differ only in colour choice and number of lines. A
 * separate method draws the user's location as a white-ringed dot, and the progress helpers only
 * toggle visibility, doing nothing for a null view.
 */
package app.ui.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.density.DisplayUnits

/**
 * The map search's marker views (a bubble with an area's name and its price or house count, which
 * BitmapDescriptorFactory.fromView turns into a marker icon) and its progress bar.
 */
object MarkerViewFactory {

    /**
     * These hex literals exceed Int's range, so Kotlin types them as Long; toInt keeps the same 32
     * bits as an opaque ARGB colour.
     */
    private const val NORMAL = 0xFF3478F6.toInt()
    private const val HOT = 0xFFFF3E33.toInt()
    private const val SELECTED = 0xFFFF9500.toInt()
    private const val DESELECTED = 0xFF7F8C9C.toInt()

    @JvmStatic
    fun showProgress(progress: View?) {
        progress?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideProgress(progress: View?) {
        progress?.visibility = View.GONE
    }

    /** A one-line bubble: a station or a place. */
    @JvmStatic
    fun createMarkerView(context: Context, name: String?): View = bubble(context, NORMAL, name)

    /** An area's bubble: its name over its price (or count); hot areas stand out. */
    @JvmStatic
    fun createMarkerView(context: Context, name: String?, price: String?, hot: Boolean): View =
        bubble(context, if (hot) HOT else NORMAL, name, price)

    /** The bubble of the area whose houses are listed. */
    @JvmStatic
    fun createSelectedMarkerView(context: Context, name: String?, price: String?): View =
        bubble(context, SELECTED, name, price)

    /** An area's bubble once its houses were looked at. */
    @JvmStatic
    fun createDeselectedMarkerView(context: Context, name: String?, price: String?, hot: Boolean): View =
        bubble(context, if (hot) HOT else DESELECTED, name, price)

    /**
     * Uses the selected colour, so a station looks like the selected area's bubble but has one
     * line.
     */
    @JvmStatic
    fun createStationMarkerView(context: Context, name: String?): View = bubble(context, SELECTED, name)

    /** The user's own place: a round dot. */
    @JvmStatic
    fun createLocationMarkerView(context: Context): View {
        // The size is set both as layout params and as minimum width and height, so the dot still
        // measures 14 dp when its parent ignores LinearLayout params.
        val size = DisplayUnits.dpToPx(14).toInt()
        return View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(NORMAL)
                setStroke(DisplayUnits.dpToPx(2).toInt(), Color.WHITE)
            }
            layoutParams = LinearLayout.LayoutParams(size, size)
            minimumWidth = size
            minimumHeight = size
        }
    }

    private fun bubble(context: Context, color: Int, vararg lines: String?): View {
        val padding = DisplayUnits.dpToPx(6).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Vertical padding is half the side padding by integer division: 18 px sides give 9 px
            // top and bottom, and 17 px sides give 8.
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = DisplayUnits.dpToPx(4)
            }
        }
        for (line in lines) {
            // Null or empty lines are skipped. An area with no price gives a one-line bubble, and
            // with no usable line only the padded coloured box remains.
            if (line.isNullOrEmpty()) continue
            layout.addView(TextView(context).apply {
                text = line
                textSize = 12f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
        }
        return layout
    }
}
