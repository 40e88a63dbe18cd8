package app.util2

import android.content.Context
import android.content.Intent
import android.os.Build
import com.elvalio.baseui.album.BltFileProvider
import tiktok.ShareRequest
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import tiktok.TiktokApiFactory
import java.io.File

/**
 * <p>
 * 短视频分享工具类
 **/
object ShareUtil {

    /**
     * 短视频分享
     *
     * @param filePath 文件路径
     */
    @JvmStatic
    fun shareVideo(context: Context, circleId: String?, filePath: String) {
        // The share call is routed through the activity that MediaSaver resolves from this
        // context.
        val tiktokApi = TiktokApiFactory.create(
            context.getAliveActivity()
        )
        val shareRequest = ShareRequest()
        val images = ArrayList<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            images.add(filePath)
        } else {
            val uri = toShareUri(context, filePath)
            images.add(uri)
        }
        val videoObject = VideoObject()
        videoObject.mVideoPaths = images
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = videoObject
        shareRequest.content = mediaContent
        // circleId may be null and is passed on unchanged.
        shareRequest.stickerCircleId = circleId
        tiktokApi.share(shareRequest)
    }

    fun toShareUri(context: Context, filePath: String): String {
        val uri = BltFileProvider.getUri(
            context,
            File(filePath)
        )
        // Read access is granted to both receiving package names so either app can open the URI.
        context.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.grantUriPermission("com.ss.android.ugc.aweme.lite", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return uri.toString()
    }
}
