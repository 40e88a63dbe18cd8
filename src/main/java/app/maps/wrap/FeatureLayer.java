package app.maps.wrap;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.FeatureType;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;
import java.util.Map;

import common.Checks;
import maps.model.internal.FeatureClickListener;
import remote.FeatureLayerProxy;

/**
 * Wraps a remote feature layer; remote call failures are rethrown unchecked as
 * RuntimeRemoteException.
 */
public final class FeatureLayer {
    public final FeatureLayerProxy remote;
    /**
     * Maps each caller listener to the stub registered remotely, so removal can pass the remote
     * side the same stub it received.
     */
    public final Map<OnLoadListener, FeatureClickListener> listeners = new HashMap<>();
    @Nullable
    public StyleProvider styleProvider;

    public interface OnLoadListener {
        void onLoaded(@NonNull MapSelection mapSelection);
    }

    public interface StyleProvider {
        @Nullable
        FeatureStyle provideStyle(@NonNull Feature feature);
    }

    public FeatureLayer(FeatureLayerProxy delegate) {
        this.remote = (FeatureLayerProxy) Checks.checkNotNull(delegate);
    }

    @Nullable
    public final String getTitle() {
        try {
            return this.remote.getTitle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isVisible() {
        try {
            return this.remote.isVisible();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setStyleProvider(@Nullable StyleProvider provider) {
        // The local provider is stored before the remote call, so a failing call still leaves
        // getStyleProvider returning the new value.
        this.styleProvider = provider;
        if (provider == null) {
            try {
                // Null clears the remote provider rather than registering a callback around null.
                this.remote.setStyleProvider(null);
                return;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            try {
                this.remote.setStyleProvider(new FeatureStyleCallback(this, provider));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Nullable
    public final StyleProvider getStyleProvider() {
        return this.styleProvider;
    }

    @NonNull
    @FeatureType
    public final String getType() {
        try {
            return this.remote.getType();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void addListener(@NonNull OnLoadListener onLoadListener) {
        try {
            LoadCallback loadCallback = new LoadCallback(this, onLoadListener);
            // Adding the same listener twice replaces the map entry, but the first stub stays
            // registered remotely and can no longer be removed.
            this.listeners.put(onLoadListener, loadCallback);
            this.remote.addListener(loadCallback);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void removeListener(@NonNull OnLoadListener onLoadListener) {
        try {
            // Listeners never added are ignored; the map entry is removed only after the remote
            // removal succeeds.
            if (this.listeners.containsKey(onLoadListener)) {
                this.remote.removeListener(this.listeners.get(onLoadListener));
                this.listeners.remove(onLoadListener);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
