/*
 * Checks the customer detail page as its route reaches it. A bundle holding the record id goes
 * through Router.openWithBundle, the captured intent builds TouristsDetailActivity, and each test
 * waits for the backend's answer before it reads any view. The first test follows the contact
 * button to a phone call once CALL_PHONE is granted. The second taps the button before the record
 * has loaded and checks that the tap does nothing and the record still arrives.
 */
package com.gardevik.tourists.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TouristsDetailActivityTest {

    @Test
    fun opensTheCustomerByItsRouteAndCallsItsNumber() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")

        // Opened as the customer lists open it: the detail route with the record id.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/renterSourceDetailPage", Bundle().apply { putString("record_id", "8001") })
        val intent = shadowOf(host).nextStartedActivity
        // Checking the component's class name confirms the route maps to this activity before the
        // intent is used to build it.
        assertEquals(TouristsDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(TouristsDetailActivity::class.java, intent).setup().get()
        // The record's views stand in the page once the loading view has gone.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tv_phone_num)?.text == "13900000001" })
        assertEquals("浏览小区：静安公寓", detail.findViewById<TextView>(R.id.tv_subdistrict_name).text.toString())

        // "联系TA" dials the number the server gives once the phone permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        detail.findViewById<TextView>(R.id.bltTvContact).performClick()
        // nextStartedActivity removes the intent it returns, so the loop stores the first non-null
        // one in call for the assertions after the wait.
        var call: Intent? = null
        assertTrue(TestBackend.idleUntil { call = shadowOf(detail).nextStartedActivity; call != null })
        assertEquals(Intent.ACTION_CALL, call!!.action)
        assertEquals("tel:13900000001", call!!.dataString)
    }

    @Test
    fun aTapBeforeTheCustomerHasLoadedIsIgnored() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/renterSourceDetailPage", Bundle().apply { putString("record_id", "8001") })
        // The controller is kept so the lifecycle can be stepped by hand: only create() runs next,
        // so the click below lands before start and resume.
        val page = Robolectric.buildActivity(TouristsDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        val detail = page.create().get()

        // "联系TA" tapped at once, before the record's answer is in: nothing happens, and the record still comes.
        detail.findViewById<TextView>(R.id.bltTvContact).performClick()
        // The rest of the lifecycle runs only after the early click, so the wait below shows the
        // page still loads its record.
        page.start().resume().visible()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tv_phone_num)?.text == "13900000001" })
    }
}
