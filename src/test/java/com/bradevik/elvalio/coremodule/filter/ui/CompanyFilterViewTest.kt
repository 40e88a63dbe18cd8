/*
 * Checks that CompanyFilterView's commute mode decides which value the spinner supplies. Nearby
 * mode gives commuteDistance and leaves commuteMin null, while transportation mode gives minutes
 * and clears the distance. The expected values are the spinner's initial choices in each mode.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gardevik.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanyFilterViewTest {

    @Test
    fun commuteModeDecidesWhetherTheSpinnerGivesDistanceOrMinutes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CompanyFilterView(activity)

        // Clicking the mode view switches the mode; the shown values are read right after.
        view.findViewById<View>(R.id.tv_company_nearby).performClick()
        assertEquals("1.0", view.commuteDistance)
        assertNull(view.commuteMin)

        view.findViewById<View>(R.id.tv_transportation).performClick()
        // Switching to transportation gives the initial minutes value and nulls the distance set
        // before.
        assertEquals("30.0", view.commuteMin)
        assertNull(view.commuteDistance)
    }
}
