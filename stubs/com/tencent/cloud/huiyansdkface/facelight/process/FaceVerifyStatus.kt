/* Stand-in for Tencent Cloud face verification's verify modes (see WbCloudFaceVerifySdk). */
package com.tencent.cloud.huiyansdkface.facelight.process

class FaceVerifyStatus {
    enum class Mode { GRADE }
}
