/*
 * Downloads an update package in a bound service and installs it when the download finishes.
 * Binding with a "url" extra starts a CachedDownloader, whose byte counts flow into onProgress;
 * onProgress updates the progress notification and the ProgressListener only when the whole
 * percentage changes. On success the file goes to installFile, which picks an install path by API
 * level and then stops the service. On failure the listener receives STATE_FAILURE, is cleared,
 * and the service stops. Clients get the service through LocalBinder.getService and register a
 * ProgressListener with setListener.
 */
package com.gardevik.homemodule.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.gardevik.homemodule.R;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import app.download.CachedDownloader;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.FileCopyUtils;
import com.elvalio.baseui.album.BltFileProvider;
import app.util2.StringUtil;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UpdateService extends Service {
    /**
     * States sent to ProgressListener.onUpdateState. Progress runs 0 to 100 during STATE_PROGRESS,
     * is 100 with success and 0 with failure.
     */
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
    /**
     * A fixed id, so each progress update replaces the same notification.
     */
    public static final int NOTIFICATION_ID = 0x1234;
    public static final String CHANNEL_ID = "update";
    public ProgressListener progressListener;
    /**
     * The last percentage reported. Starting at -1 lets the first callback through, even at 0%.
     */
    public int lastProgress = -1;
    public BitmapDrawable icon = null;

    private void onProgress(String url, long downloadedBytes, long totalBytes) {
        // Truncates to a whole percentage, so 3,500,000 of 10,000,000 bytes gives 35. A repeated
        // value returns early, so at most one notification and one callback go out per percentage
        // step.
        int progress = (int) (100f * (downloadedBytes * 1f) / totalBytes);
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        showProgressNotification(progress);
        notifyProgress(progress);
    }

    public final void notifyProgress(final int progress) {
        if (progressListener != null) {
            progressListener.onUpdateState(STATE_PROGRESS, progress);
        }
    }

    /**
     * Below N, a worker thread first copies the package to a "sampleapp" folder in the public
     * downloads directory, then posts the install back to the main thread. From N on it installs
     * directly, first requesting REQUEST_INSTALL_PACKAGES on M and above.
     */
    public final void installFile(final File apk) {
        // Android N 以下另存一份安装包到公共下载目录
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            new Thread() {
                private void installOn(File apk) {
                    // Within the pre-N branch only M goes through the permission request; lower
                    // levels install directly.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        requestInstallPermission(apk);
                    } else {
                        installApk(apk);
                    }
                }

                @Override
                public void run() {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sampleapp");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, "sampleapp.apk");
                    // Any older copy is deleted first, so the copy writes to a fresh file.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileCopyUtils.copy(apk, file);
                    // The install uses the downloaded file, not the public copy.
                    new Handler(Looper.getMainLooper()).post(() -> installOn(apk));
                }
            }.start();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestInstallPermission(apk);
        } else {
            installApk(apk);
        }

        stopSelf();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("CheckResult")
    public final void requestInstallPermission(File apk) {
        // RxPermissions needs an activity, so the request uses the top activity from
        // ActivityStack. With no activity on the stack, nothing is installed.
        final Activity activity = ActivityStack.getTopActivity();
        if (activity != null) {
            RxPermissions permissionRequester = new RxPermissions(activity);
            permissionRequester.requestEach(Manifest.permission.REQUEST_INSTALL_PACKAGES).subscribe(
                    permission -> UpdateService.this.onPermissionResult(apk, permission));
        }
    }


    private void onPermissionResult(File apk, Permission permision) throws Exception {
        // Passes the package to installApk for each permission result that is emitted.
        installApk(apk);
    }

    public final void installApk(File apk) {
        try {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            install.addCategory(Intent.CATEGORY_DEFAULT);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The file is exposed as a content URI through BltFileProvider, and the read-grant
            // flag lets the installer open it.
            install.setDataAndType(BltFileProvider.getUri(this, apk),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        } catch (Exception e) {
        }
        // In forced mode every activity is finished after the installer is started.
        if (AppPrefs.isUpdateForced()) {
            ActivityStack.finishAll();
        }
    }

    @SuppressLint("DefaultLocale")
    public final void showProgressNotification(int progress) {
        String name;
        NotificationCompat.Builder builder = null;

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From O, a notification needs a channel. Creating one again with the same id on each
        // update reuses the existing channel, which has sound and lights turned off.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            name = getString(R.string.update_and_download);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        // The launcher bitmap is loaded once and reused for later notifications.
        if (icon == null) {
            icon = (BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.ic_launcher);
        }

        // The progress maximum is 100. The bar is indeterminate only at 0, so it animates until
        // the first percentage arrives.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setSound(null)
                .setLargeIcon(Objects.requireNonNull(icon).getBitmap())
                .setProgress(100, progress, progress == 0);


        // %% prints a literal percent sign, so progress 35 gives a title ending in "35%".
        name = String.format("正在下载新版本安装包 %d%%", progress);
        builder.setContentTitle(name);
        Notification notification = builder.build();
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
            PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts a new download for the given URL. Without a URL the service stops and
        // returns null, so no connection is made.
        LocalBinder binder = new LocalBinder();
        String url = intent != null ? intent.getStringExtra("url") : null;
        if (TextUtils.isEmpty(url)) {
            stopSelf();
            return null;
        }

        new CachedDownloader(getApplication()).download(url, new CachedDownloader.DownloadCallback() {
            @Override
            public void onSuccess(@NonNull String url, @NonNull File file) {
                StringUtil.showToast(getApplicationContext(), "下载完毕");
                // installFile stops the service before STATE_SUCCESS reaches the listener.
                installFile(file);
                if (getListener() != null) {
                    getListener().onUpdateState(STATE_SUCCESS, 100);
                }
            }

            @Override
            public void onFailure(@NonNull String url, @NonNull IOException e) {
                StringUtil.showToast(getApplicationContext(), "下载安装包失败");
                if (getListener() != null) {
                    getListener().onUpdateState(STATE_FAILURE, 0);
                }
                // Clearing the listener drops the reference to the client after a failure.
                setListener(null);
                stopSelf();
            }
        }, (downloadUrl, downloadedBytes, totalBytes) -> onProgress(downloadUrl, downloadedBytes, totalBytes));
        return binder;
    }

    public ProgressListener getListener() {
        return progressListener;
    }

    public void setListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void onUpdateState(int state, int progress);
    }

    /**
     * Returned from onBind; getService gives bound clients direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public int progress;

        public UpdateService getService() {
            return UpdateService.this;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Source-only annotation that limits an int to the three STATE constants.
     */
    @IntDef({STATE_PROGRESS, STATE_SUCCESS, STATE_FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DowloadEvent {
    }
}
