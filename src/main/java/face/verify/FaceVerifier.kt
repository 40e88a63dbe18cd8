package face.verify

import android.content.Context
import android.os.Bundle
import app.util2.UserPrefs
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.gardevik.base.entity.FaceVerifyInfo
import android.widget.Toast

object FaceVerifier {

    fun startVerify(
        context: Context,
        info: FaceVerifyInfo,
        callback: FaceVerifyCallback
    ) {
        // Keys in this bundle are read by the Tencent face SDK, so their spelling must stay as
        // written.
        val bundle = Bundle()
        // Field order follows the SDK's InputData constructor; the user id comes from stored
        // prefs, not from info.
        val inputData = WbCloudFaceVerifySdk.InputData(
            info.faceId,
            info.agreementNo,
            info.openApiAppId,
            info.openApiAppVersion,
            info.openApiNonce,
            UserPrefs.getUserId(context),
            info.openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            info.keyLicence
        )
        // input params
        bundle.putSerializable("inputData", inputData)
        // Success and failure pages are drawn by the SDK before the result callback runs.
        bundle.putBoolean("showSuccessPage", true)
        bundle.putBoolean("showFailPage", true)
        bundle.putString("colorMode", "white")
        bundle.putBoolean("videoUpload", true)
        bundle.putBoolean("playVoice", true)
        bundle.putString("compareType", "idCard")

        // Login comes first; verification starts only from onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance()
            .initAdvSdk(
                context,
                bundle,
                LoginListener(context, callback)
            )
    }


    class LoginListener(
        private val context: Context,
        private val callback: FaceVerifyCallback
    ) : WbCloudFaceVerifyLoginListener {

        /**
         * A login failure only shows a toast; callback is never called, so callers get no result
         * here, and a null error shows nothing.
         */
        override fun onLoginFailed(e: WbFaceError?) {
            e?.let {
                when (e.domain) {
                    "WBFaceErrorDomainParams" ->
                        Toast.makeText(context, "传入参数有误！" + e.desc, Toast.LENGTH_SHORT)
                            .show()

                    else -> Toast.makeText(context, "登录刷脸sdk失败！" + e.desc, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        override fun onLoginSuccess() {
            // Reuses the same SDK singleton that handled login.
            WbCloudFaceVerifySdk.getInstance()
                .startWbFaceVerifySdk(context) { result ->
                    handleResult(callback, result)
                }
        }

        /**
         * Routes every verification outcome except code 41000 to exactly one callback method.
         */
        private fun handleResult(callback: FaceVerifyCallback, result: WbFaceVerifyResult?) {
            if (result != null) {
                if (result.isSuccess) {
                    callback.onSuccess()
                } else {
                    // 错误码 41000 时不回调
                    if ("41000" == result.error?.code) {
                        // The 41000 failure returns with no callback at all.
                        return
                    }
                    // Error text is "code,desc", for example "41001,some reason".
                    if (null != result.error) {
                        callback.onError(
                            "${result.error.code},${result.error.desc}"
                        )
                    } else {
                        callback.onError("empty message")
                    }
                }
            } else {
                // A null result is still reported as an error, so the caller is not left waiting.
                callback.onError("result is null")
            }
        }
    }


}
