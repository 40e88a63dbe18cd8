// Stand-in for Tencent COS's BasicLifecycleCredentialProvider (com.tencent.qcloud.core.auth, COS
// Android SDK; not served): keeps the credentials that fetchNewCredentials gives until they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws Exception;

    public synchronized QCloudLifecycleCredentials getCredentials() throws Exception {
        if (credentials == null || credentials.getExpiredTime() <= System.currentTimeMillis() / 1000) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
