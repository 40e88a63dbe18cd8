package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

/**
 * Binder interface for a remote circle; every call may throw RemoteException if the remote side
 * fails.
 */
public interface CircleDelegate extends IInterface {
    String getId() throws RemoteException;

    void remove() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    double getRadius() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    /**
     * Null is accepted, so the remote side decides the result for a missing circle.
     */
    boolean equalsCircle(@Nullable CircleDelegate circleDelegate) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setTag(ObjectWrapper tag) throws RemoteException;

    ObjectWrapper getTag() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    int getFillColor() throws RemoteException;

    LatLng getCenter() throws RemoteException;

    /**
     * A null pattern is allowed by the annotation.
     */
    void setPattern(@Nullable List pattern) throws RemoteException;

    List getPattern() throws RemoteException;

    /**
     * Hash code is computed remotely so it matches the remote equality.
     */
    int hashCodeRemote() throws RemoteException;
}
