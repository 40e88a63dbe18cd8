package backend

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.util2.AppPrefs
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import network.api.ApiConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** One backend stand-in for the whole test run; the app's base-URL setting points at it. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer().start() }

    /** Saves the setting as the start does; a Retrofit built earlier in this JVM is pointed at it too. */
    fun pointApp(context: Context): BackendServer {
        // Native graphics load here on the test thread: loaded first on an image thread, the JVM aborts ("JniConstants: Class not found: java/nio/FloatBuffer").
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).run { val pixels = ByteBuffer.allocate(16); copyPixelsToBuffer(pixels); pixels.rewind(); copyPixelsFromBuffer(pixels) }
        AppPrefs.setBaseUrl(context, server.baseUrl)
        ApiConfig.baseUrl = server.baseUrl
        ApiConfig.refreshResolvedBaseUrl()
        for (retrofit in listOf(ApiConfig.getApiRetrofit(), ApiConfig.getRetrofit())) {
            val field = retrofit.javaClass.getDeclaredField("baseUrl")
            field.isAccessible = true
            field.set(retrofit, server.baseUrl.toHttpUrl())
        }
        // Fresco again after the app's own start, keeping bytes in Java memory with its native code
        // off (no imagepipeline library here), so SimpleDraweeViews draw what they fetch; shutDown
        // leaves the first pipeline in its static, which is cleared so the new one is built.
        val fresco = ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
        fresco.experiment().setNativeCodeDisabled(true)
        Fresco.shutDown()
        ImagePipelineFactory::class.java.getDeclaredField("sImagePipeline").apply { isAccessible = true }.set(null, null)
        Fresco.initialize(context, fresco.build(), null, false)
        // EventBus's default bus is a static of this JVM, so the screens of earlier tests, never
        // destroyed, would still answer this test's events and send requests into the next test's
        // start. Each test gets a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        return server
    }

    /** Signs [userId] in as the login screen leaves it: a session the server knows, its token saved in prefs "user". */
    fun signIn(context: Context, token: String, userId: String) {
        server.obj("sessions").addProperty(token, userId)
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", token).putString("user_id", userId).commit()
    }

    /** Runs the main looper until [done] holds (answers come back on io threads), at most [ms]. */
    fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
