/*
 * Formats dates with SimpleDateFormat in the China locale and shows a month wheel in an
 * AlertDialog. The wheel's items come from pastMonths, and the index passed to the callback is a
 * position in that same list, with 0 as the current month.
 */
package app.util2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Year-month picking for the record lists: today's date as text and a wheel of past months. */
object DateWheelUtil {

    /** Today in the given SimpleDateFormat pattern, e.g. "yyyy-MM" -> "2024-05". */
    fun formatToday(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /** Today as "yyyy-MM-dd". */
    fun todayDate(): String = formatToday("yyyy-MM-dd")

    /** Tomorrow as "yyyy-MM-dd". */
    fun tomorrowDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time)

    /**
     * The months from this one back, as "yyyy-MM": at most [monthCount] of them and none older than
     * [yearCount] years. The wheel starts on [selected]; confirming hands the month and its index.
     */
    fun showDatePicker(activity: Activity, yearCount: Int, monthCount: Int, onPicked: (String, Int) -> Unit, selected: String) {
        val months = pastMonths(yearCount, monthCount)
        val wheel = WheelView(activity)
        wheel.adapter = object : WheelAdapter<String> {
            override fun getItemsCount() = months.size
            override fun getItem(index: Int) = months[index]
            override fun indexOf(o: String) = months.indexOf(o)
        }
        // A selected value missing from the list gives -1, which is clamped to 0 so the wheel
        // starts on the current month.
        wheel.currentItem = months.indexOf(selected).coerceAtLeast(0)
        AlertDialog.Builder(activity)
            .setView(wheel)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onPicked(months[wheel.currentItem], wheel.currentItem) }
            .show()
    }

    fun pastMonths(yearCount: Int, monthCount: Int): List<String> {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM", Locale.CHINA)
        // The length is the smaller limit: yearCount 2 and monthCount 36 give 24 months. A zero
        // for either limit gives an empty list.
        return List(minOf(monthCount, yearCount * 12)) {
            // Each month is formatted before the calendar steps back, so item 0 is the current
            // month. Calendar rolls the year over, so January is followed by the previous
            // December.
            format.format(calendar.time).also { calendar.add(Calendar.MONTH, -1) }
        }
    }
}
