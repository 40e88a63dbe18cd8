/*
 * Opens CommissionBillActivity through the router with an empty bundle and walks through its two
 * dialogs. The cancel button opens a PaymentDialog, where choosing a method and confirming only
 * closes it. The pay button opens a SendBillDialog, whose confirm also closes it. Each dialog is
 * found by its fragment tag after idling the main looper, so its show or dismiss has been
 * processed by then.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.navigation.Router
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.PaymentDialog
import com.gardevik.tourists.dialog.SendBillDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommissionBillActivityTest {

    @Test
    fun payingOnlyClosesThePaymentChoice() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/commissionBill", Bundle())
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CommissionBillActivity::class.java.name, intent.component?.className)
        val bill = Robolectric.buildActivity(CommissionBillActivity::class.java, intent).setup().get()

        bill.findViewById<View>(R.id.tvCancel).performClick()
        ShadowLooper.idleMainLooper()
        val payment = bill.supportFragmentManager.findFragmentByTag("payment") as PaymentDialog
        payment.requireView().findViewById<View>(R.id.clAliPay).performClick()
        // Tapping clAliPay is expected to set payType to 2.
        assertEquals(2, payment.payType)
        payment.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // Nothing is paid: the choice closes and the bill stays open.
        assertNull(bill.supportFragmentManager.findFragmentByTag("payment"))
        // isFinishing being false shows the confirm did not close the bill screen along with the
        // dialog.
        assertEquals(false, bill.isFinishing)

        bill.findViewById<View>(R.id.tvPay).performClick()
        ShadowLooper.idleMainLooper()
        val send = bill.supportFragmentManager.findFragmentByTag("send_bill") as SendBillDialog
        send.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // The tag lookup is null only once the dismiss has been processed, which is why the looper
        // is idled just before it.
        assertNull(bill.supportFragmentManager.findFragmentByTag("send_bill"))
    }
}
