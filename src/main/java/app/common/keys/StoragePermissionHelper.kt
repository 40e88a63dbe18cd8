package app.common.keys

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import app.util2.AppPrefs
import com.elvalio.baseui.toast.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Runs onGranted at once if both storage permissions are already held. Otherwise it shows the
 * system request only the first time for the given key, and later calls go straight to onRejected
 * with a warning. Returns without doing anything if activity is null.
 */
@SuppressLint("CheckResult")
fun requestStoragePermission(
    activity: Activity?,
    key: String = PermissionKeys.readWriteStorageKey,
    onGranted: (() -> Unit)? = null,
    onRejected: (() -> Unit)? = null
) {
    activity ?: return

    val requester = RxPermissions(activity)
    if (requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
        requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {
        onGranted?.invoke()
    } else {
        // the system dialog is only shown once per key
        if (!AppPrefs.getBoolean2(key)) {
            // requestEach gives one result per permission. Only the write result is kept, so
            // onGranted or onRejected runs once and not twice.
            requester.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).filter {
                // only the write permission's result decides
                it.name == Manifest.permission.WRITE_EXTERNAL_STORAGE
            }.subscribe {
                if (it.granted) {
                    onGranted?.invoke()
                } else {
                    onRejected?.invoke()
                    ToastUtil.showError("请授予存储卡权限后再进行更新操作")
                }
            }
            // The flag is set as soon as the request is sent, not when the result comes back, so
            // even a dismissed dialog counts as asked for this key.
            AppPrefs.putBoolean(key, true)
        } else {
            onRejected?.invoke()
            ToastUtil.showWarning("请授予存储卡权限后再进行更新操作")
        }
    }
}

/**
 * Same flow as requestStoragePermission, but request combines both results into one boolean, so
 * onGranted needs both read and write.
 */
@SuppressLint("CheckResult")
fun requestStoragePermissionResult(
    activity: Activity?,
    key: String = PermissionKeys.readWriteStorageKey,
    onGranted: (() -> Unit)? = null,
    onRejected: (() -> Unit)? = null
) {
    activity ?: return

    val requester = RxPermissions(activity)
    if (requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
        requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {
        onGranted?.invoke()
    } else {
        // the system dialog is only shown once per key
        if (!AppPrefs.getBoolean2(key)) {
            requester.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                if (it) {
                    onGranted?.invoke()
                } else {
                    onRejected?.invoke()
                    ToastUtil.showWarning("请开启读写权限")
                }
            }
            // Stored right after subscribing, so the dialog is not shown again for this key
            // whatever the answer.
            AppPrefs.putBoolean(key, true)
        } else {
            onRejected?.invoke()
            ToastUtil.showWarning("请开启读写权限")
        }
    }
}
