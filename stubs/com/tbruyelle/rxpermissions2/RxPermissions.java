// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2; not served): runtime permissions as an
// Observable. Permissions already granted answer at once; otherwise a headless fragment asks the
// system for the missing ones (from a FragmentActivity) and emits the answers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(answers -> {
            for (Permission answer : answers) if (!answer.granted) return false;
            return true;
        }).toObservable();
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions nothing is emitted before completion, so request answers true;
        // RxPermissions instead throws IllegalArgumentException when asked for no permissions.
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) if (!isGranted(permission)) missing.add(permission);
            if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
                for (String permission : permissions) emitter.onNext(new Permission(permission, isGranted(permission), shouldShowRationale(permission)));
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.owner = this;
            fragment.permissions = permissions;
            fragment.missing = missing.toArray(new String[0]);
            fragment.emitter = emitter;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        });
    }

    public static class RequestFragment extends Fragment {
        RxPermissions owner;
        String[] permissions;
        String[] missing;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (emitter != null) {
                for (String permission : permissions) emitter.onNext(new Permission(permission, owner.isGranted(permission), owner.shouldShowRationale(permission)));
                emitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
