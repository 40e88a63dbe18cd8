/*
 * Runs CommonParamsInterceptor inside an OkHttpClient. A second interceptor there captures the
 * rewritten request and answers 200 with "{}" without touching the network. Setup stores a
 * one-city list, selects city 2, saves a token and sets the version string. The tests then check
 * where the common fields land. A GET gets them as query parameters. A form POST appends them
 * after its own fields. A JSON POST gains them but keeps values it already had.
 */
package network.api

import android.content.Context
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.cache.CityCache
import host.BaseUrlProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonParamsInterceptorTest {

    /**
     * The last request seen by the capturing interceptor; it is null until send runs a call.
     */
    private var sent: Request? = null

    /** The app's interceptor, then one that keeps the request it would have sent. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(CommonParamsInterceptor())
        .addInterceptor { chain ->
            sent = chain.request()
            // Answers without calling proceed, ending the chain so no connection is made.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        }
        .build()

    @Before
    fun signedInInBeijing() {
        val app = RuntimeEnvironment.getApplication()
        // The city_code 110100 expected in the GET test comes from this entry for city 2.
        AppPrefs.putString("city_list_data", """[{"city_id":"2","city_name":"北京","city_code":"110100"}]""")
        CityCache.cityList = ArrayList()
        CityUtils.setCurrentCityId("2")
        // commit() stores the token synchronously, before any request is sent.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "token-1").commit()
        // The value set here is the "v" the tests expect.
        BaseUrlProvider(app).setFakeVersion("9.9.9")
    }

    private fun send(request: Request): Request {
        // close() releases the response body; the request the interceptor captured is returned.
        client.newCall(request).execute().close()
        return sent!!
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text.
     */
    private fun bodyText(request: Request): String = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    @Test
    fun getRequestsCarryTokenCityAndVersionInTheQuery() {
        val url = send(Request.Builder().url("http://localhost/App402/Index/getStartUp?page=1").build()).url

        assertEquals("1", url.queryParameter("page"))
        assertEquals("token-1", url.queryParameter("ut"))
        assertEquals("2", url.queryParameter("city_id"))
        assertEquals("110100", url.queryParameter("city_code"))
        assertEquals("9.9.9", url.queryParameter("v"))
        assertEquals("42", url.queryParameter("from"))
    }

    @Test
    fun postBodiesKeepTheirOwnFieldsAndGainTheCommonOnes() {
        val form = send(Request.Builder().url("http://localhost/user/chu/login")
            .post("mobile=13800000001".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build())
        val formText = bodyText(form)
        // The original form field stays first, and the common ones follow, each joined with "&".
        assertTrue(formText, formText.startsWith("mobile=13800000001&"))
        assertTrue(formText, formText.contains("&ut=token-1"))
        assertTrue(formText, formText.contains("&city_id=2"))

        val json = send(Request.Builder().url("http://localhost/App402/Trip/checkShowPopup")
            .post("""{"city_id":"9"}""".toRequestBody("application/json; charset=utf-8".toMediaType())).build())
        val fields = JSONObject(bodyText(json))
        // The body's own city_id 9 is kept rather than replaced by the current city 2, while
        // missing fields such as ut and v are added.
        assertEquals("9", fields.getString("city_id"))
        assertEquals("token-1", fields.getString("ut"))
        assertEquals("9.9.9", fields.getString("v"))
    }
}
