package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import remote.BinderWrapper;

/**
 * Binder interface for controlling a Street View panorama. Each method maps to a fixed transaction
 * code in StreetViewPanoramaDelegateProxy, so the two must change together.
 */
public interface StreetViewPanoramaDelegate extends IInterface {

    void animateTo(@NonNull StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    @NonNull
    StreetViewPanoramaLocation getLocation() throws RemoteException;

    @NonNull
    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    boolean isPanningEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    @Nullable
    BinderWrapper orientationToPoint(@NonNull StreetViewPanoramaOrientation orientation) throws RemoteException;

    @NonNull
    StreetViewPanoramaOrientation pointToOrientation(@NonNull BinderWrapper point) throws RemoteException;

    /**
     * The listener type name does not match the setter name; callers must pass the type declared
     * here.
     */
    void setCameraChangeListener(@javax.annotation.Nullable StreetViewClickListener listener) throws RemoteException;

    void setClickListener(@javax.annotation.Nullable StreetViewPanoramaChangeListener listener) throws RemoteException;

    void setLoadedListener(@javax.annotation.Nullable PanoramaLoadedListener listener) throws RemoteException;

    void setOrientationListener(@javax.annotation.Nullable StreetViewOrientationListener listener) throws RemoteException;

    void setPanningEnabled(boolean enabled) throws RemoteException;

    void setPanoramaId(@NonNull String panoramaId) throws RemoteException;

    void setPosition(@NonNull LatLng position) throws RemoteException;

    /**
     * The radius is sent as a raw int, and no range is checked on this side.
     */
    void setPositionWithRadius(@NonNull LatLng position, int radius) throws RemoteException;

    /**
     * A null source is passed through as written by ParcelHelper.writeParcelable.
     */
    void setPositionWithRadiusAndSource(@NonNull LatLng position, int radius, @javax.annotation.Nullable StreetViewSource source) throws RemoteException;

    void setPositionWithSource(@NonNull LatLng position, @javax.annotation.Nullable StreetViewSource source) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
