package util

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Loads an image into a drawee, decoded at the given size. Written from its caller
 * (HouseSurveyAdapter).
 */
object ImageLoader {
    @JvmStatic
    fun loadResized(uri: Uri, view: SimpleDraweeView, width: Int, height: Int, autoPlayAnimations: Boolean) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .setAutoPlayAnimations(autoPlayAnimations)
            .build()
    }
}
