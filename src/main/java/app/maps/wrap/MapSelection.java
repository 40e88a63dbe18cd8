package app.maps.wrap;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import maps.model.internal.FeatureClickEventProxy;
import remote.FeatureStub;

/**
 * Wraps a remote click event; every remote call failure is rethrown unchecked as
 * RuntimeRemoteException.
 */
public final class MapSelection {
    public final FeatureClickEventProxy remote;

    public MapSelection(@NonNull FeatureClickEventProxy proxy) {
        this.remote = (FeatureClickEventProxy) Checks.checkNotNull(proxy);
    }

    @NonNull
    public LatLng getPosition() {
        try {
            return this.remote.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public List<Feature> getFeatures() {
        try {
            // Each binder is turned into a Feature; binders that Feature.wrap returns null for are
            // dropped, so the list can be shorter than the remote id list, or empty.
            List<IBinder> featureIds = this.remote.getFeatureIds();
            ArrayList<Feature> arrayList = new ArrayList<>(featureIds.size());
            for (IBinder iBinder : featureIds) {
                Feature wrap = Feature.wrap(FeatureStub.asInterface(iBinder));
                if (wrap != null) {
                    arrayList.add(wrap);
                }
            }
            return arrayList;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
