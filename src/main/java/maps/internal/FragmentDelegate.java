package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import wrapping.ObjectWrapper;

/**
 * Binder interface for a fragment delegate. It exposes the view as a wrapped object and forwards
 * lifecycle calls.
 */
public interface FragmentDelegate extends IInterface {
    @NonNull
    ObjectWrapper getView() throws RemoteException;

    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void recreate() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void initialize(@NonNull Bundle bundle) throws RemoteException;

    /**
     * The callback is sent to the remote side as a binder.
     */
    void getMapAsync(PanoramaEventCallback panoramaEventCallback) throws RemoteException;

    @NonNull
    GoogleMapDelegate getMap() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;
}
