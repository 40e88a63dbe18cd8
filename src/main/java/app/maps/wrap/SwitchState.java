package app.maps.wrap;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import common.Checks;
import remote.SwitchStateProxy;

/**
 * Read-only wrapper over remote state; remote failures are rethrown unchecked as
 * RuntimeRemoteException.
 */
public final class SwitchState {
    public final SwitchStateProxy remote;

    public SwitchState(SwitchStateProxy switchStateProxy) {
        this.remote = (SwitchStateProxy) Checks.checkNotNull(switchStateProxy);
    }

    public boolean isEnabled() {
        try {
            return this.remote.isEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isActive() {
        try {
            return this.remote.isActive();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
