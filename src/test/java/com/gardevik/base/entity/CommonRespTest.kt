/*
 * Checks how CommonResp turns a thrown exception into a local error answer. A timeout and a
 * general IOException each get their own message, and the timeout carries Integer.MIN_VALUE as its
 * code. A cancellation is rethrown instead of being wrapped.
 */
package com.gardevik.base.entity

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonRespTest {

    @Test
    fun localFailureTellsATimeoutFromOtherNetworkErrors() {
        // Both answers are built from the exception constructor, so no server reply is involved in
        // either.
        val timeout = CommonResp<String>(SocketTimeoutException())
        val offline = CommonResp<String>(IOException())

        assertEquals(Integer.MIN_VALUE, timeout.code)
        assertEquals("连接超时", timeout.msg)
        assertEquals("网络连接失败", offline.msg)
    }

    @Test(expected = CancellationException::class)
    fun cancellationIsNotTurnedIntoAnErrorAnswer() {
        CommonResp<String>(CancellationException())
    }
}
