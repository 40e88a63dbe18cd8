/*
 * Exercises BaseObserver through Recorder, which logs each callback in order. A stream of answers
 * shows that only code 0 reaches onData, followed by onFinished. Any other code, including null,
 * reaches onFailure. A stream error records no callback at all. describeError maps exception types
 * to messages; SSLException and UnknownHostException are subclasses of IOException, yet each must
 * get its own result.
 */
package net.bravelin

import com.gardevik.base.entity.CommonResp
import io.reactivex.Observable
import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {

    private class Recorder : BaseObserver<String>() {
        val calls = mutableListOf<String>()
        override fun onData(data: String?) { calls += "data:$data" }
        override fun onFailure(resp: CommonResp<String>?) { calls += "failure:${resp?.code}" }
        override fun onFinished(resp: CommonResp<String>?) { calls += "finished" }
    }

    /**
     * The code may be null; result is set after construction.
     */
    private fun answer(code: Int?, result: String?) = CommonResp<String>(code, "msg").apply { this.result = result }

    @Test
    fun onlyCodeZeroDeliversDataThenFinishes() {
        val observer = Recorder()
        Observable.just(answer(0, "ok"), answer(500, "ignored"), answer(null, "ignored")).subscribe(observer)

        // onFinished follows only the code-0 answer; the failures get no "finished".
        assertEquals(listOf("data:ok", "finished", "failure:500", "failure:null"), observer.calls)
    }

    @Test
    fun failedCallsAreClassifiedBeforeTheGeneralNetworkCase() {
        val observer = Recorder()
        val context = RuntimeEnvironment.getApplication()

        Observable.error<CommonResp<String>>(IOException("reset")).subscribe(observer)
        // The error path reaches none of the three overridden callbacks.
        assertEquals(emptyList<String>(), observer.calls)

        assertEquals("连接不安全，请检查网络", observer.describeError(context, SSLException("handshake")))
        // A null context still yields the network message.
        assertEquals("网络不给力，请稍后重试", observer.describeError(null, UnknownHostException("api")))
        assertEquals("网络不给力，请稍后重试", observer.describeError(context, IOException("reset")))
        assertEquals("没有访问权限", observer.describeError(context, SecurityException()))
        assertEquals("请稍后再试", observer.describeError(context, IllegalStateException()))
    }
}
