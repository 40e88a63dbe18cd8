// Stand-in for Tencent COS's CosXmlSimpleService (com.tencent.cos.xml, COS Android SDK; not
// served). Cloud storage can't be had here: this service keeps its buckets on this machine, under
// the app's files dir in cos/<region>/<bucket>/<key>, and asks its credential provider before
// each upload as the real service does.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public Context getContext() { return context; }

    public BasicLifecycleCredentialProvider getCredentialProvider() { return credentialProvider; }

    /** Where an object of the bucket is kept. */
    public File objectFile(String bucket, String key) {
        return new File(new File(new File(context.getFilesDir(), "cos/" + config.getRegion()), String.valueOf(bucket)), key);
    }
}
