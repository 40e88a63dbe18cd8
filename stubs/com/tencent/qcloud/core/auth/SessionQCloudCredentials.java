// Stand-in for Tencent COS's SessionQCloudCredentials (com.tencent.qcloud.core.auth, COS Android
// SDK; not served): a temporary secret id/key with its session token and validity window.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() { return secretId; }

    public String getToken() { return token; }

    @Override
    public long getExpiredTime() { return expiredTime; }
}
