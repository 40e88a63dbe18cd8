package app.maps.wrap;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import common.Checks;
import remote.FeatureHandleProxy;

/**
 * Wraps a remote feature handle; all failures surface as RuntimeRemoteException.
 */
public final class FeatureHandle {
    public final FeatureHandleProxy remote;

    public FeatureHandle(@NonNull FeatureHandleProxy delegate) {
        this.remote = (FeatureHandleProxy) Checks.checkNotNull(delegate);
    }

    public void clear() {
        try {
            this.remote.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public String getName() {
        try {
            return this.remote.getName();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public String getDescription() {
        try {
            return this.remote.getDescription();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Equality and hash are both delegated remotely so they stay consistent; each makes a remote
     * call.
     */
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FeatureHandle)) {
            return false;
        }
        try {
            return this.remote.sameAs(((FeatureHandle) obj).remote);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int hashCode() {
        try {
            return this.remote.remoteHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
