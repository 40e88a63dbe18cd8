package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local circle implementations; asInterface turns a binder into a CircleDelegate.
 */
public abstract class CircleStub extends StubBase implements CircleDelegate {

    public static CircleDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder maps to null, not to a proxy.
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        // An object in the same process is returned directly so calls skip the binder transaction.
        if (queryLocalInterface instanceof CircleDelegate) {
            return (CircleDelegate) queryLocalInterface;
        }
        return new CircleProxy(iBinder);
    }

    protected CircleStub() {
        super(null);
    }
}
