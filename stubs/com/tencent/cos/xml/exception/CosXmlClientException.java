// Stand-in for Tencent COS's CosXmlClientException (com.tencent.cos.xml.exception; not served): a
// failure on this side (no credentials, unreadable file).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
