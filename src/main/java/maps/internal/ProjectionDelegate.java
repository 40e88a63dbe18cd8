package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import remote.BinderWrapper;

/**
 * Binder interface that converts between map coordinates and screen points, with screen points
 * carried as wrapped binders.
 */
public interface ProjectionDelegate extends IInterface {

    @NonNull
    BinderWrapper fromScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull
    LatLng toScreenLocation(@NonNull BinderWrapper point) throws RemoteException;

    @NonNull
    BinderWrapper toScreenLocationWithScale(@NonNull LatLng latLng, float scale) throws RemoteException;
}
