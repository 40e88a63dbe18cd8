package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapping.ObjectWrapper;

/**
 * Each method returns a wrapped camera update, meant to be passed to moveCamera or animateCamera.
 */
public interface CameraUpdateDelegate extends IInterface {
    @NonNull
    ObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

    @NonNull
    ObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    /**
     * The int is passed through with the bounds unchanged.
     */
    @NonNull
    ObjectWrapper newLatLngBounds(@NonNull LatLngBounds latLngBounds, int i) throws RemoteException;

    /**
     * The three ints are passed through with the bounds unchanged.
     */
    @NonNull
    ObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException;

    @NonNull
    ObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float f) throws RemoteException;

    @NonNull
    ObjectWrapper newZoom(float f) throws RemoteException;

    @NonNull
    ObjectWrapper scrollBy(float f, float f2) throws RemoteException;

    @NonNull
    ObjectWrapper zoomBy(float f) throws RemoteException;

    /**
     * The float and the two ints are passed through unchanged.
     */
    @NonNull
    ObjectWrapper zoomByWithFocus(float f, int i, int i2) throws RemoteException;

    @NonNull
    ObjectWrapper zoomIn() throws RemoteException;

    @NonNull
    ObjectWrapper zoomOut() throws RemoteException;
}
