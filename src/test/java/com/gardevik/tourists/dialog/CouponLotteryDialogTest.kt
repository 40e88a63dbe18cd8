package com.gardevik.tourists.dialog

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponLotteryDialogTest {

    @Test
    fun drawsTheAgentsPrizesUntilNoChanceIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val won = ArrayList<String>()
        var toasts = 0
        ToastUtil.init(app)
        ToastUtil.setCallback { toasts++ }

        fun draw(): CouponLotteryDialog {
            val dialog = CouponLotteryDialog()
            dialog.setListener(object : CouponLotteryDialog.PrizeListener {
                override fun onPrizeWon(price: String) { won.add(price) }
            })
            dialog.show(activity.supportFragmentManager, "lottery")
            activity.supportFragmentManager.executePendingTransactions()
            dialog.dialog!!.findViewById<ImageView>(R.id.iv_start).performClick()
            return dialog
        }

        // Agent 1001 has two chances: each draw hands the next prize on and closes the dialog.
        draw(); assertTrue(TestBackend.idleUntil { won.size == 1 })
        draw(); assertTrue(TestBackend.idleUntil { won.size == 2 })
        assertEquals(listOf("20", "5"), won)
        // The third is refused: the message shows and the dialog stays open for another try.
        val last = draw()
        assertTrue(TestBackend.idleUntil { toasts == 1 })
        assertEquals(2, won.size)
        assertTrue(last.dialog!!.isShowing)
    }
}
