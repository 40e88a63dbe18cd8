/*
 * Sends requests to WeChat through its open SDK: every entry point builds a request object and
 * hands it to a newly created and registered IWXAPI. Image and mini program shares both go through
 * send, which targets a chat and tags each request with its type and the time. compressToLimit
 * keeps thumbnails under the SDK's size limits. The mini program share first loads its picture
 * with Glide and sends only from the load callback.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gardevik.base.entity.ShareEntity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import host.BaseUrlProvider
import java.io.ByteArrayOutputStream

/**
 * 微信分享与拉起：发图片、小程序卡片给会话，拉起小程序和企业微信客服。
 */
object WeChatShare {

    private const val APP_ID = "YOUR_WECHAT_APP_ID"

    /** 小程序卡片缩略图的上限 128KB，图片消息缩略图的上限 64KB */
    private const val MINI_PROGRAM_THUMB_LIMIT = 128 * 1024
    private const val IMAGE_THUMB_LIMIT = 64 * 1024

    /** 注册了本应用的微信接口 */
    @JvmStatic
    fun createWxApi(context: Context?): IWXAPI {
        // The third argument turns on signature checking; each call makes a new instance, so no
        // API object is shared between calls.
        val api = WXAPIFactory.createWXAPI(context?.applicationContext, APP_ID, true)
        api.registerApp(APP_ID)
        return api
    }

    /** 按环境设置取小程序版本：0 正式版，1 开发版，2 体验版 */
    @JvmStatic
    fun getPlatformType(context: Context?): Int =
        if (context == null) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else BaseUrlProvider(context).getMiniProgramType()

    @JvmStatic
    fun getMiniProgramType(context: Context?): Int = getPlatformType(context)

    /** 服务端给的小程序版本（"0"/"1"/"2"），读不出时按正式版 */
    @JvmStatic
    fun parseMiniProgramType(type: String?): Int =
        type?.trim()?.toIntOrNull() ?: WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE

    /** 把图片压成不超过 maxBytes 字节的 JPEG：先降质量，仍然过大再按比例缩小 */
    @JvmStatic
    fun compressToLimit(bitmap: Bitmap, maxBytes: Int): ByteArray {
        var current = bitmap
        while (true) {
            val out = ByteArrayOutputStream()
            // Each round starts again at quality 100, so a halved bitmap gets the best quality
            // that fits.
            var quality = 100
            current.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Quality goes 100, 90 and so on down to 10; the inner loop stops at 10 even if the
            // bytes still exceed maxBytes.
            while (out.size() > maxBytes && quality > 10) {
                out.reset()
                quality -= 10
                current.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            // Once a side is down to 1 pixel the bytes are returned as they are, even above
            // maxBytes, which ends the loop.
            if (out.size() <= maxBytes || current.width <= 1 || current.height <= 1) {
                return out.toByteArray()
            }
            // Halves both sides with integer division: a 600x400 bitmap still over 64KB at quality
            // 10 becomes 300x200 and is tried again from quality 100.
            current = Bitmap.createScaledBitmap(current, current.width / 2, current.height / 2, true)
        }
    }

    @JvmStatic
    fun launch(context: Context?, req: BaseReq) {
        createWxApi(context).sendReq(req)
    }

    @JvmStatic
    fun launchMiniProgram(context: Context?, req: BaseReq) {
        createWxApi(context).sendReq(req)
    }

    /** 用另一个微信应用 id 发出请求 */
    @JvmStatic
    fun launchWithAppId(context: Context?, req: BaseReq, appId: String?) {
        val api = WXAPIFactory.createWXAPI(context?.applicationContext, appId, true)
        // Registers the given id instead of APP_ID before sending.
        api.registerApp(appId)
        api.sendReq(req)
    }

    /** 打开企业微信客服会话 */
    @JvmStatic
    fun openCustomerServiceChat(context: Context?, corpId: String?, url: String?) {
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = corpId
        req.url = url
        createWxApi(context).sendReq(req)
    }

    /** 把图片发给微信会话 */
    @JvmStatic
    fun shareImage(context: Context?, bitmap: Bitmap) {
        val msg = WXMediaMessage(WXImageObject(bitmap))
        // The thumbnail is 150 wide and keeps the proportions: 1080x1920 gives 150*1920/1080 = 266
        // by integer division, and both maxOf calls keep the divisor and the height at least 1.
        val thumb = Bitmap.createScaledBitmap(bitmap, 150, maxOf(1, 150 * bitmap.height / maxOf(1, bitmap.width)), true)
        msg.thumbData = compressToLimit(thumb, IMAGE_THUMB_LIMIT)
        send(context, msg, "img")
    }

    /** 载入分享信息里的高清图，再把小程序卡片发给微信会话；图片载入失败则不发 */
    @JvmStatic
    fun shareMiniProgram(context: Context, entity: ShareEntity?) {
        // Nothing is sent when the entity or its share_info is missing.
        val info = entity?.share_info ?: return
        // Glide loads in the background and calls back on the main thread, so the message is built
        // and sent later.
        Glide.with(context).asBitmap().load(info.hd_image_url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val miniProgram = WXMiniProgramObject()
                miniProgram.webpageUrl = "http://house-share.example/"
                miniProgram.miniprogramType = parseMiniProgramType(info.mini_program_type)
                miniProgram.userName = info.user_name
                miniProgram.path = info.path
                val msg = WXMediaMessage(miniProgram)
                msg.title = info.title
                msg.description = info.desc
                msg.thumbData = compressToLimit(resource, MINI_PROGRAM_THUMB_LIMIT)
                send(context, msg, "miniProgram")
            }

            // Nothing needs releasing here, because the bitmap is used only inside
            // onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun send(context: Context?, msg: WXMediaMessage, type: String) {
        val req = SendMessageToWX.Req()
        // The transaction is the type followed by the current milliseconds, which tells requests
        // of the same type apart.
        req.transaction = type + System.currentTimeMillis()
        req.message = msg
        // WXSceneSession sends to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        createWxApi(context).sendReq(req)
    }
}
