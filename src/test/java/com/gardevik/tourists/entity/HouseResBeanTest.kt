/*
 * Round-trips a HouseResBean through an Android Parcel and checks that every field set here comes
 * back unchanged, including the string list, the nested HouseLabel list and the Boolean flag.
 * Robolectric supplies the Parcel implementation on the JVM.
 */
package com.gardevik.tourists.entity

import android.os.Parcel
import com.gardevik.base.entity.HouseLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HouseResBeanTest {

    @Test
    fun houseSurvivesTheParcelBetweenScreens() {
        val house = HouseResBean().apply {
            house_id = "h1"
            house_labels = mutableListOf("近地铁")
            house_tags = mutableListOf(HouseLabel().apply { text = "精选"; text_color = "#FF0000" })
            month_rent = "3200"
            is_member = "1"
            is_first_res = true
            appointment_time_tag = "今天"
            is_high_quality = "1"
        }
        val parcel = Parcel.obtain()
        house.writeToParcel(parcel, 0)
        // After writing, the position sits at the end of the data; it must be rewound to 0 or
        // createFromParcel would read from the end.
        parcel.setDataPosition(0)
        val copy = HouseResBean.createFromParcel(parcel)
        // The parcel is recycled only after createFromParcel has read everything out of it.
        parcel.recycle()

        assertEquals("h1", copy.house_id)
        assertEquals(listOf("近地铁"), copy.house_labels)
        assertEquals("精选", copy.house_tags!![0].text)
        assertEquals("#FF0000", copy.house_tags!![0].text_color)
        assertEquals("3200", copy.month_rent)
        assertEquals("1", copy.is_member)
        assertEquals(true, copy.is_first_res)
        assertEquals("今天", copy.appointment_time_tag)
        assertEquals("1", copy.is_high_quality)
    }
}
