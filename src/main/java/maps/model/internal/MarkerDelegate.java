package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

/**
 * Binder interface for a remote marker; every call may throw RemoteException if the remote process
 * dies or the transaction fails.
 */
public interface MarkerDelegate extends IInterface {
    String getId() throws RemoteException;

    void remove() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    boolean isDraggable() throws RemoteException;

    boolean isFlat() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

    void setInfoWindowContent(ObjectWrapper view) throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    /**
     * Null snippet and title are allowed by the annotations.
     */
    void setSnippet(@Nullable String snippet) throws RemoteException;

    void setTitle(@Nullable String title) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    float getElevation() throws RemoteException;

    void setElevation(float elevation) throws RemoteException;

    float getRotation() throws RemoteException;

    boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException;

    float getAlpha() throws RemoteException;

    /**
     * A null icon is permitted here.
     */
    void setIcon(@Nullable ObjectWrapper icon) throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    /**
     * The z-index is an int here, unlike the float z-index of circles and polygons.
     */
    int getZIndex() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setTag(ObjectWrapper tag) throws RemoteException;

    ObjectWrapper getTag() throws RemoteException;

    ObjectWrapper getIcon() throws RemoteException;
}
