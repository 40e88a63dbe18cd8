package app.upload.cache

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import uploader.UploaderInitBean

/**
 * Supplies credentials to the OSS client, preferring a prefetched bean once before asking
 * dataProvider for a fresh one.
 */
class FederationTokenProvider(
    var oneTimeData: UploaderInitBean?,
    private val dataProvider: () -> UploaderInitBean,
    private val onDataObtainListener: (UploaderInitBean) -> Unit,
    private val onTypeConfigChangeListener: (UploaderInitBean) -> Unit
) : OSSFederationCredentialProvider() {
    override fun getFederationToken(): OSSFederationToken {

        // The one-time data is used once, and only while it has not expired
        val data: UploaderInitBean
        // Read into a local so the null check and the expiry check see the same value.
        val cache = oneTimeData
        if (cache == null ||
            cache.expiredTime <= System.currentTimeMillis() / 1000
        ) {
            data = dataProvider()
        } else {
            data = cache
            // Cleared after one use so the next refresh always goes through dataProvider.
            oneTimeData = null
        }

        // A nonzero type means no usable keys: the listener is told and a token with empty keys
        // but the real expiry is returned.
        if (data.type != 0) {
            onTypeConfigChangeListener(data)
            return OSSFederationToken(
                "", "", "",
                data.expiredTime
            )
        } else {
            onDataObtainListener(data)
            return OSSFederationToken(
                data.secretId,
                data.secretKey,
                data.sessionToken,
                data.expiredTime
            )
        }
    }

}
