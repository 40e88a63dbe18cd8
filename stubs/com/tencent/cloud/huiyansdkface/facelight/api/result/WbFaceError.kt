/* Stand-in for Tencent Cloud face verification's error (see WbCloudFaceVerifySdk). */
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceError(val domain: String?, val code: String?, val desc: String?)
