// Stand-in for Tencent COS's CosXmlRequest (com.tencent.cos.xml.model; not served): which object
// of which bucket a request is for.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
