/*
 * Writes an EvraRenEntity into an android.os.Parcel and reads it back, then checks that each field
 * set beforehand, the nested HouseSearchEntity's name and a null area_ids survive the round trip.
 */
package com.gardevik.homemodule.bean

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvraRenEntityTest {

    @Test
    fun theFilterSurvivesTheParcelBetweenScreens() {
        val filter = EvraRenEntity().apply {
            houseSearch = HouseSearchEntity().apply { name = "田林新苑" }
            subdistrict_id = "15105"
            area_ids = null
            start_price = "3000"
            end_price = "5000"
            hire_way = "1"
            sort_way = "2"
            searchStr = "田林"
        }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(filter, 0)
        // Rewinding to position 0 is needed because writing leaves the position at the end, where
        // the read would find nothing.
        parcel.setDataPosition(0)
        // Passing EvraRenEntity's class loader lets the parcel find the class's creator when it
        // reads the object back.
        val copy = parcel.readParcelable<EvraRenEntity>(EvraRenEntity::class.java.classLoader)!!
        parcel.recycle()

        assertEquals("田林新苑", copy.houseSearch!!.name)
        assertEquals("15105", copy.subdistrict_id)
        assertNull(copy.area_ids)
        assertEquals("3000", copy.start_price)
        assertEquals("5000", copy.end_price)
        assertEquals("1", copy.hire_way)
        assertEquals("2", copy.sort_way)
        assertEquals("田林", copy.searchStr)
        // is_elevator is never set above, so this checks that its default "0" comes through the
        // parcel unchanged.
        assertEquals("0", copy.is_elevator)
    }
}
