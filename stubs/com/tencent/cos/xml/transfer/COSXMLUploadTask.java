// Stand-in for Tencent COS's COSXMLUploadTask (com.tencent.cos.xml.transfer; not served). On a
// background thread it asks the service's credential provider, then copies the source into the
// service's local bucket, reporting progress; the result goes to the result listener, also when
// that listener is set after the upload has ended.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final Uri uri;
    private volatile boolean cancelled;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath, Uri uri) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.uri = uri;
    }

    COSXMLUploadTask start() {
        EXECUTOR.execute(this::run);
        return this;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
        deliver();
    }

    public void cancel() {
        cancelled = true;
    }

    private void run() {
        File target = service.objectFile(request.bucket, request.cosPath);
        try {
            service.getCredentialProvider().getCredentials();
            target.getParentFile().mkdirs();
            try (InputStream in = srcPath != null ? new FileInputStream(srcPath)
                    : service.getContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                long total = srcPath != null ? new File(srcPath).length() : in.available();
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) throw new IllegalStateException("cancelled");
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) listener.onProgress(done, Math.max(total, done));
                }
            }
            // The accessUrl here is a file: URI of the local copy, whereas COS gives the object's
            // web address.
            finish(new CosXmlResult(target.toURI().toString()), null);
        } catch (Exception e) {
            target.delete();
            finish(null, new CosXmlClientException(String.valueOf(e.getMessage()), e));
        }
    }

    private synchronized void finish(CosXmlResult result, CosXmlClientException failure) {
        this.result = result;
        this.failure = failure;
        deliver();
    }

    private void deliver() {
        if (resultListener == null || (result == null && failure == null)) return;
        if (result != null) resultListener.onSuccess(request, result);
        else resultListener.onFail(request, failure, null);
        result = null;
        failure = null;
    }
}
