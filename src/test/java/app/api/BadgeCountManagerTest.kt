/*
 * Tests BadgeCountManager, a static holder that sums two counts and notifies listeners. Because
 * its state outlives a single test, tearDown removes the listener and zeroes both counts so that
 * nothing leaks into the next test.
 */
package app.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeCountManagerTest {
    private val seen = mutableListOf<Int>()
    private val listener = object : BadgeCountManager.CountListener {
        override fun onCountChanged(count: Int) {
            seen.add(count)
        }
    }

    @After
    fun tearDown() {
        BadgeCountManager.removeListener(listener)
        BadgeCountManager.firstCount = 0
        BadgeCountManager.secondCount = 0
    }

    @Test
    fun newListenerGetsTheTotalAndLaterOnlyRealChanges() {
        BadgeCountManager.firstCount = 2
        BadgeCountManager.secondCount = 3
        // Adding a listener reports the current total right away: 2 + 3 = 5.
        BadgeCountManager.addListener(listener)
        // Writing the same value 3 again notifies nothing; firstCount = 4 then reports 4 + 3 = 7,
        // which gives [5, 7].
        BadgeCountManager.secondCount = 3
        BadgeCountManager.firstCount = 4

        assertEquals(listOf(5, 7), seen)
        assertEquals(7, BadgeCountManager.getTotalCount())
    }

    @Test
    fun negativeCountsAreStoredAsZero() {
        BadgeCountManager.firstCount = 6
        // A negative value is stored as 0, as the next assertion reads back.
        BadgeCountManager.firstCount = -1

        assertEquals(0, BadgeCountManager.firstCount)
    }
}
