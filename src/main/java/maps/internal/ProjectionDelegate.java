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
    LatLng fromScreenLocation(@NonNull BinderWrapper point) throws RemoteException;

    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull
    BinderWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    BinderWrapper toScreenLocationWithScale(@NonNull LatLng latLng, float scale) throws RemoteException;
}
