package upload;

import com.elvalio.uploader.exception.ClientException;
import com.elvalio.uploader.exception.ServiceException;

import uploader.CloudUploader;
import uploader.UploadFileBean;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文件上传封装类
 */
public class Uploader {
    /**
     * 单例实例
     */
    public static class InstanceHolder {
        /**
         * Created on first access to the holder class, so the instance exists once per class
         * loader without locking.
         */
        public static final Uploader INSTANCE = new Uploader();

        public static Uploader get() {
            return INSTANCE;
        }
    }

    public static Uploader getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 上传回调接口
     */
    public interface UploadListener {
        void onSuccess(String fileKey, String imgUrl, String filePath);

        /**
         * 进度回调方法
         *
         * @param progress      上传进度百分比（0~100）
         */
        void onProgress(String fileKey, String imgUrl,String localFilePath ,int progress);

        void onError(String errorMsg);
    }

    /**
     * 进度反馈辅助类（带防抖动）
     */
    public static class ThrottledProgressListener implements UploadListener {
        public int lastProgress = -1;
        /**
         * Starting at -1 makes the first call pass the 100 ms check, since now minus -1 is always
         * larger.
         */
        public long lastReportTime = -1;

        /**
         * Drops repeats of the same percentage and anything within 100 ms of the last report; a
         * value skipped here is never re-sent, so the final 100 may be lost if it arrives too
         * soon.
         */
        @Override
        @Deprecated
        public void onProgress(String fileKey, String imgUrl, String localFilePath, int progress) {
            if (lastProgress == progress) return;

            long now = System.currentTimeMillis();
            if (now - lastReportTime > 100) { // 至少间隔 100ms
                onProgressUpdate(fileKey, imgUrl, localFilePath, progress);
                lastProgress = progress;
                lastReportTime = now;
            }

        }

        @Override
        public void onSuccess(String fileKey, String imgUrl, String localFilePath) {

        }

        @Override
        public void onError(String errorMsg) {

        }

        /**
         * 子类重写实现进度更新UI
         */
        public void onProgressUpdate(String fileKey, String imgUrl, String localFilePath, int progress) {
            // 子类实现
        }
    }

    /**
     * Each failure starts a fresh upload of the whole file with currentRetry raised by one, until
     * it reaches maxRetries.
     */
    public final void uploadWithRetry(String filePath, int currentRetry, int maxRetries, UploadListener listener, String fileKey) {
        File file = new File(filePath);
        CloudUploader.uploadFileToCos(file,
                (uploader.UploadFileBean uploadFile, float progressPercent, long currentSize, long totalSize) -> {
                    reportProgress(listener, fileKey,filePath, uploadFile, progressPercent, currentSize, totalSize);
                },
                new uploader.UploadListener() {
                    @Override
                    public void onFileUploaded(@NotNull UploadFileBean uploadFile, boolean checked) {
                        // Listener may be null; every callback checks it before use.
                        if (listener != null) {
                            // The server name goes in the fileKey slot and the caller's fileKey in
                            // the imgUrl slot, matching reportProgress.
                            listener.onSuccess(uploadFile.getName(), fileKey, filePath);
                        }
                    }

                    @Override
                    public void onFileFailed(@NotNull UploadFileBean uploadFile, @Nullable ClientException e, @Nullable ServiceException ex) {
                        // While retries remain, a new attempt is started and no error is reported
                        // for this one.
                        if (currentRetry < maxRetries) {
                            Uploader.this.uploadWithRetry(filePath, currentRetry + 1, maxRetries, listener, fileKey);
                            return;
                        }
                        // If both exceptions are set, onError fires twice, network message first.
                        if (e != null && listener != null) {
                            listener.onError("网络异常~");
                        }
                        if (ex != null && listener != null) {
                            listener.onError("服务器异常，请稍后再试~");
                        }
                    }
                });
    }

    /**
     * 上传入口（带重试机制）
     */
    public void upload(String filePath, int maxRetries, UploadListener listener, String fileKey) {
        // Counting starts at 0, so with maxRetries 2 there are up to three attempts.
        int currentRetry = 0;
        uploadWithRetry(filePath, currentRetry, maxRetries, listener, fileKey);
    }

    public static void reportProgress(UploadListener listener, String fileKey,String filePath, UploadFileBean uploadFile, float progressPercent, long currentSize, long totalSize) {
        if (listener != null) {
            // progressPercent is a fraction; 0.456 becomes 45, truncated rather than rounded.
            listener.onProgress(uploadFile.getName(), fileKey, filePath, (int) (progressPercent * 100));
        }
    }
}
