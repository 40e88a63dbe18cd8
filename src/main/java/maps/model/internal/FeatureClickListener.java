package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback interface invoked when a map feature is clicked; the event may be null when the sender
 * passes no binder.
 */
public interface FeatureClickListener extends IInterface {
    void onFeatureClick(FeatureClickEventProxy featureClickEvent) throws RemoteException;
}
