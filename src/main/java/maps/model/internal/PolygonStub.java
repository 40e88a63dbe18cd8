package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local polygon implementations; asInterface turns a binder into a PolygonDelegate.
 */
public abstract class PolygonStub extends StubBase implements PolygonDelegate {

    public static PolygonDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        // A same-process object is returned directly; any other binder gets a PolygonProxy.
        if (queryLocalInterface instanceof PolygonDelegate) {
            return (PolygonDelegate) queryLocalInterface;
        }
        return new PolygonProxy(iBinder);
    }

    protected PolygonStub() {
        super(null);
    }
}
