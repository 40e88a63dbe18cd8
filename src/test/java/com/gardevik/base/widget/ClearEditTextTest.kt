package com.gardevik.base.widget

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearEditTextTest {

    @Test
    fun aFormattedFieldLeftWithALoneSignKeepsItsText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val edit = ClearEditText(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(edit) })
        edit.setFormat(true)
        edit.requestFocus()
        edit.setText("-")

        edit.clearFocus()
        assertEquals("-", edit.text.toString())
    }
}
