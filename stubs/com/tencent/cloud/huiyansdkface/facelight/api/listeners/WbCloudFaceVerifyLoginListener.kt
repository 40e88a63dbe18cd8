/* Stand-in for Tencent Cloud face verification's login listener (see WbCloudFaceVerifySdk). */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError

interface WbCloudFaceVerifyLoginListener {
    fun onLoginSuccess()
    fun onLoginFailed(error: WbFaceError?)
}
