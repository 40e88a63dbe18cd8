package app.maps.wrap;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import common.Checks;
import remote.FeatureGroupProxy;
import remote.FeatureHandleStub;

/**
 * Wraps a remote feature group; equality and hashing are delegated to the remote object so they
 * agree.
 */
public final class FeatureGroup {
    public final FeatureGroupProxy remote;

    public FeatureGroup(@NonNull FeatureGroupProxy delegate) {
        Shim shim = Shim.INSTANCE;
        // Rejects a null delegate with the message "delegate".
        this.remote = (FeatureGroupProxy) Checks.checkNotNull(delegate, "delegate");
        // the shared shim instance has to be available as well
        Checks.checkNotNull(shim, "shim");
    }

    public int getCount() {
        try {
            return this.remote.getCount();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int getSize() {
        try {
            return this.remote.getSize();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public List<FeatureHandle> getFeatureHandles() {
        try {
            List<IBinder> featureHandles = this.remote.getFeatureHandles();
            // Every binder becomes a FeatureHandle; unlike MapSelection none are filtered, so the
            // size matches the remote list.
            ArrayList<FeatureHandle> arrayList = new ArrayList<>(featureHandles.size());
            for (IBinder iBinder : featureHandles) {
                arrayList.add(new FeatureHandle(FeatureHandleStub.asInterface(iBinder)));
            }
            return arrayList;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isEmpty() {
        try {
            return this.remote.isEmpty();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Non-FeatureGroup objects are unequal without a remote call; otherwise the remote side
     * decides and may throw.
     */
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FeatureGroup)) {
            return false;
        }
        try {
            return this.remote.sameAs(((FeatureGroup) obj).remote);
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
