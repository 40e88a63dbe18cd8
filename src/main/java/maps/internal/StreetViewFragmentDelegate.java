package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import javax.annotation.Nullable;

import remote.BinderWrapper;

/**
 * Binder interface that mirrors fragment lifecycle calls into a remote Street View fragment.
 * Views, contexts and inflaters cross the boundary as wrapped binders.
 */
public interface StreetViewFragmentDelegate extends IInterface {
    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

    void getStreetViewPanoramaAsync(StreetViewPanoramaReadyCallback callback) throws RemoteException;

    boolean isReady() throws RemoteException;

    @NonNull
    BinderWrapper onCreateView(@NonNull BinderWrapper layoutInflaterDelegate, @NonNull BinderWrapper viewGroupDelegate, @NonNull Bundle bundle) throws RemoteException;

    /**
     * The options and saved state may be null, while the context wrapper must be present.
     */
    void initializeFragment(@NonNull BinderWrapper contextDelegate, @Nullable StreetViewPanoramaOptions options, @Nullable Bundle savedInstanceState) throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
