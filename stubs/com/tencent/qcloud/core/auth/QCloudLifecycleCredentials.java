// Stand-in for Tencent COS's QCloudLifecycleCredentials (com.tencent.qcloud.core.auth, COS Android
// SDK; not served): credentials that hold until an expiry time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** Expiry, in epoch seconds. */
    long getExpiredTime();
}
