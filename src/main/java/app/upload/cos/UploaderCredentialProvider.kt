package app.upload.cos

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import uploader.UploaderInitBean

/**
 * 根据上传初始化数据提供临时凭证
 */
internal class UploaderCredentialProvider(
    oneTimeData: UploaderInitBean?,
    private val dataProvider: (() -> UploaderInitBean),
    private val onDataObtainListener: ((UploaderInitBean) -> Unit),
    private val onTypeConfigChangeListener: ((UploaderInitBean) -> Unit)
) : BasicLifecycleCredentialProvider() {

    // 只使用一次，未过期时优先于 dataProvider
    var oneTimeConfig: UploaderInitBean? = oneTimeData

    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // The one-time config is used only while expiredTime, in seconds, is later than now;
        // it is cleared once used, so the next fetch calls dataProvider.
        val sts = (if (oneTimeConfig != null) {
            if (oneTimeConfig!!.expiredTime > (System.currentTimeMillis() / 1000)) {
                oneTimeConfig.also { oneTimeConfig = null }
            } else {
                dataProvider()
            }
        } else {
            dataProvider()
        }) as UploaderInitBean
        // Any type other than 1 reports the new config and aborts the fetch with an exception
        // instead of returning credentials.
        if (sts.type != 1) {
            onTypeConfigChangeListener(sts)
            throw IllegalStateException("Uploader Config change!")
        }
        // Called only after the type check passes.
        onDataObtainListener(sts)
        return SessionQCloudCredentials(
            sts.secretId, sts.secretKey, sts.sessionToken,
            sts.startTime, sts.expiredTime
        )
    }
}
