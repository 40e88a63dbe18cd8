/* Stand-in for Tencent Cloud face verification's result (see WbCloudFaceVerifySdk). */
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceVerifyResult(val isSuccess: Boolean, val error: WbFaceError?)
