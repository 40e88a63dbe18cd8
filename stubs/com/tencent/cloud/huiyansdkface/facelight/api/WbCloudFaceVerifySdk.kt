/*
 * Stand-in for Tencent Cloud's face verification SDK (WbCloudFaceVerifySdk), which no registry
 * serves. Face verification is a remote identity service and a device camera check, so it is not
 * rebuilt: login always fails with a "service unavailable" error, and no one is ever verified.
 */
package com.tencent.cloud.huiyansdkface.facelight.api

import android.content.Context
import android.os.Bundle
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {

    class InputData(
        val faceId: String?,
        val agreementNo: String?,
        val openApiAppId: String?,
        val openApiAppVersion: String?,
        val openApiNonce: String?,
        val userId: String?,
        val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode,
        val keyLicence: String?
    ) : Serializable

    fun initAdvSdk(context: Context, data: Bundle, listener: WbCloudFaceVerifyLoginListener) {
        listener.onLoginFailed(WbFaceError("WBFaceErrorDomainLoginNetwork", "-1", "人脸核身服务不可用"))
    }

    fun startWbFaceVerifySdk(context: Context, listener: WbCloudFaceVerifyResultListener) {
        listener.onFinish(WbFaceVerifyResult(false, WbFaceError("WBFaceErrorDomainNativeProcess", "-1", "人脸核身服务不可用")))
    }

    companion object {
        private val instance = WbCloudFaceVerifySdk()

        @JvmStatic
        fun getInstance(): WbCloudFaceVerifySdk = instance
    }
}
