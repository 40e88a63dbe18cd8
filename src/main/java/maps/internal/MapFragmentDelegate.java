package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import wrapping.ObjectWrapper;

/**
 * Binder interface for a fragment that hosts a map. Lifecycle calls are forwarded to the remote
 * side.
 */
public interface MapFragmentDelegate extends IInterface {
    @NonNull
    GoogleMapDelegate getMap() throws RemoteException;

    void getMapAsync(PanoramaEventCallback panoramaEventCallback) throws RemoteException;

    /**
     * GoogleMapOptions may be null. The wrapper and the Bundle must not be null.
     */
    void initializeView(@NonNull ObjectWrapper objectWrapper, @Nullable GoogleMapOptions googleMapOptions, @NonNull Bundle bundle) throws RemoteException;

    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void recreate() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    boolean isReady() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void initialize(@NonNull Bundle bundle) throws RemoteException;

    /**
     * Both wrappers and the Bundle must not be null. The result is a wrapped object.
     */
    @NonNull
    ObjectWrapper createView(@NonNull ObjectWrapper objectWrapper, @NonNull ObjectWrapper objectWrapper2, @NonNull Bundle bundle) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;
}
