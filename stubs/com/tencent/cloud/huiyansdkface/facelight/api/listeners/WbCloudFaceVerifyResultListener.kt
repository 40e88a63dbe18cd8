/* Stand-in for Tencent Cloud face verification's result listener (see WbCloudFaceVerifySdk). */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

fun interface WbCloudFaceVerifyResultListener {
    fun onFinish(result: WbFaceVerifyResult?)
}
