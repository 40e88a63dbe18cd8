package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import maps.model.internal.ParcelHelper;
import maps.model.internal.ProxyBase;

import remote.BinderWrapper;

/**
 * Sending side of the panorama delegate. Setters use one-way transactions, so they return at once
 * with no reply or remote exception. Getters block until a reply arrives.
 */
public final class StreetViewPanoramaDelegateProxy extends ProxyBase implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
        // The camera is written before the duration, matching the order the receiver reads.
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, camera);
        obtainRequest.writeLong(duration);
        // Sent one-way, so the animation is started but its completion is not reported here.
        transactOneway(9, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final StreetViewPanoramaLocation getLocation() throws RemoteException {
        // Only the reply parcel is recycled; the request is handed to transact.
        Parcel transact = transact(14, obtainRequest());
        StreetViewPanoramaLocation location = (StreetViewPanoramaLocation) ParcelHelper.readCreator(transact,
                StreetViewPanoramaLocation.CREATOR);
        transact.recycle();
        return location;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
        Parcel transact = transact(10, obtainRequest());
        StreetViewPanoramaCamera streetViewPanoramaCamera = (StreetViewPanoramaCamera) ParcelHelper.readCreator(transact, StreetViewPanoramaCamera.CREATOR);
        transact.recycle();
        return streetViewPanoramaCamera;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final boolean isPanningEnabled() throws RemoteException {
        Parcel transact = transact(6, obtainRequest());
        // The reply encodes the flag as an int that ParcelHelper.readBoolean turns into a boolean.
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final boolean isStreetNamesEnabled() throws RemoteException {
        Parcel transact = transact(8, obtainRequest());
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final boolean isUserNavigationEnabled() throws RemoteException {
        Parcel transact = transact(7, obtainRequest());
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        Parcel transact = transact(5, obtainRequest());
        boolean readBoolean = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final BinderWrapper orientationToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, orientation);
        // Code 19 converts an orientation to a point and code 18 does the reverse; the two must
        // not be swapped.
        Parcel transact = transact(19, obtainRequest);
        BinderWrapper asInterface = BinderWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final StreetViewPanoramaOrientation pointToOrientation(BinderWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeInterface(obtainRequest, objectWrapper);
        Parcel transact = transact(18, obtainRequest);
        StreetViewPanoramaOrientation streetViewPanoramaOrientation = (StreetViewPanoramaOrientation) ParcelHelper.readCreator(transact, StreetViewPanoramaOrientation.CREATOR);
        transact.recycle();
        return streetViewPanoramaOrientation;
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setCameraChangeListener(StreetViewClickListener listener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // A null listener is written through writeInterface as well, with no separate clearing
        // call.
        ParcelHelper.writeInterface(obtainRequest, listener);
        transactOneway(17, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setClickListener(StreetViewPanoramaChangeListener listener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeInterface(obtainRequest, listener);
        transactOneway(15, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setLoadedListener(PanoramaLoadedListener listener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeInterface(obtainRequest, listener);
        transactOneway(16, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setOrientationListener(StreetViewOrientationListener listener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeInterface(obtainRequest, listener);
        transactOneway(20, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPanningEnabled(boolean enabled) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        int i = ParcelHelper.flags;
        // Booleans are written as 1 or 0. The setters for panning, street names, navigation and
        // zoom use codes 2, 4, 3 and 1.
        obtainRequest.writeInt(enabled ? 1 : 0);
        transactOneway(2, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPanoramaId(String panoramaId) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // A null id would be written as a null string, and no check is made on this side.
        obtainRequest.writeString(panoramaId);
        transactOneway(11, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, position);
        transactOneway(12, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPositionWithRadius(LatLng position, int radius) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, position);
        // The radius must come after the position, because the receiver reads the fields in this
        // order.
        obtainRequest.writeInt(radius);
        transactOneway(13, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPositionWithRadiusAndSource(LatLng position, int radius, StreetViewSource source) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, position);
        obtainRequest.writeInt(radius);
        // The source is written last, after the position and the radius.
        ParcelHelper.writeParcelable(obtainRequest, source);
        transactOneway(22, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setPositionWithSource(LatLng position, StreetViewSource source) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeParcelable(obtainRequest, position);
        // This variant has no radius and uses code 21, which is different from code 22 used by the
        // variant that takes a radius.
        ParcelHelper.writeParcelable(obtainRequest, source);
        transactOneway(21, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        int i = ParcelHelper.flags;
        obtainRequest.writeInt(enabled ? 1 : 0);
        transactOneway(4, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        int i = ParcelHelper.flags;
        obtainRequest.writeInt(enabled ? 1 : 0);
        transactOneway(3, obtainRequest);
    }

    @Override // maps.internal.StreetViewPanoramaDelegate
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        int i = ParcelHelper.flags;
        obtainRequest.writeInt(enabled ? 1 : 0);
        transactOneway(1, obtainRequest);
    }
}
