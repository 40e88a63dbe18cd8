package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.IndoorBuildingDelegate;

/**
 * Callbacks for indoor map state; building focus carries a delegate, level activation carries
 * nothing.
 */
public interface OnIndoorStateChangeListener extends IInterface {
    public void onIndoorBuildingFocused(IndoorBuildingDelegate indoorBuilding) throws RemoteException;

    public void onIndoorLevelActivated() throws RemoteException;
}
