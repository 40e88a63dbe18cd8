// Stand-in for Tencent COS's CosXmlResult (com.tencent.cos.xml.model; not served): where the
// uploaded object is kept.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
