package app.util

import java.util.TimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    @Test
    fun buildDateTimeTakesTheMonthOneBasedLikeBuildDate() {
        assertEquals("2024-03-15 10:20:30", DateUtils.formatDateTime(DateUtils.buildDateTime(2024, 3, 15, 10, 20, 30)))
    }

    @Test
    fun toYearMonthDayGivesTheMonthOneBasedLikeBuildDate() {
        assertArrayEquals(intArrayOf(2024, 3, 15), DateUtils.toYearMonthDay(DateUtils.buildDate(2024, 3, 15)))
    }

    @Test
    fun formatDefaultWritesTheDateAndTime() {
        assertEquals("2024-03-15 10:20:30", DateUtils.formatDefault(DateUtils.parseDateTime("2024-03-15 10:20:30")))
    }

    @Test
    fun daysBetweenCountsTheWholeWeekOverASpringDaylightSavingChange() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // New York moves its clocks forward on 2024-03-10, so this week is an hour short.
            assertEquals(7L, DateUtils.daysBetween("2024-03-08", "2024-03-15"))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
