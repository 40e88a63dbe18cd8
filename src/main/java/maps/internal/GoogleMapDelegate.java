package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapColorScheme;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import javax.annotation.Nullable;

import maps.model.internal.CircleDelegate;
import mapsmodel.FeatureLayerDelegate;
import mapsmodel.GroundOverlayDelegate;
import maps.model.internal.MarkerDelegate;
import mapsmodel.PolygonDelegate;
import mapsmodel.PolylineDelegate;
import mapsmodel.ProjectionProxy;
import mapsmodel.TileOverlayDelegate;
import mapsmodel.TileOverlayProxy;
import wrapping.ObjectWrapper;

/**
 * Binder interface to a map instance. Every call can fail with RemoteException when the remote
 * side is unavailable.
 */
public interface GoogleMapDelegate extends IInterface {
    PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    TileOverlayDelegate addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    void setOnCameraMoveListener(@Nullable CameraMoveStartedListener cameraMoveStartedListener) throws RemoteException;

    void setOnCircleClickListener(@Nullable OnCircleClickListener onCircleClickListener) throws RemoteException;

    void setOnCameraIdleListener(@Nullable CameraMoveListener cameraMoveListener) throws RemoteException;

    void setOnCameraMoveStartedListener(@Nullable CameraMoveStartedCallback cameraMoveStartedCallback) throws RemoteException;

    void setOnMarkerInfoWindowListener(@Nullable CameraMoveCanceledListener cameraMoveCanceledListener) throws RemoteException;

    void setOnCameraMoveCanceledListener(@Nullable CameraMoveCanceledCallback cameraMoveCanceledCallback) throws RemoteException;

    void setOnMapLongClickListener(@Nullable MapLongClickListener mapLongClickListener) throws RemoteException;

    void setOnCameraChangeListener(@Nullable CameraChangeListener cameraChangeListener) throws RemoteException;

    void setOnPolylineClickListener(@Nullable PolylineClickListener polylineClickListener) throws RemoteException;

    void setOnCameraStartedListener(@Nullable CameraStartedListener cameraStartedListener) throws RemoteException;

    void setOnPoiClickListener(@Nullable MarkerDragListener markerDragListener) throws RemoteException;

    void setOnCameraIdleListenerProxy(@Nullable CameraIdleListener cameraIdleListener) throws RemoteException;

    void setIndoorStateChangeListener(@Nullable UpdateCallbackListener updateCallbackListener) throws RemoteException;

    void setOnIndoorStateChangeListener(@Nullable OnIndoorStateChangeListener onIndoorStateChangeListener) throws RemoteException;

    void setOnMyLocationButtonClickListener(@Nullable MarkerClickListener markerClickListener) throws RemoteException;

    void setOnPolygonClickListener(@Nullable OnGroundOverlayClickListener onGroundOverlayClickListener) throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener onInfoWindowLongClickListener) throws RemoteException;

    void setOnMapClickListener(@Nullable MapClickListener mapClickListener) throws RemoteException;

    void setOnInfoWindowCloseListener(@Nullable OnMyLocationClickListener onMyLocationClickListener) throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable InfoWindowAdapterDelegate infoWindowAdapterDelegate) throws RemoteException;

    void setOnMarkerClickListener(@Nullable MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException;

    void setOnMyLocationChangeListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException;

    void setOnMapLoadedCallback(@Nullable MapLoadedCallback mapLoadedCallback) throws RemoteException;

    void setOnMarkerDragListener(SnapshotReadyCallback snapshotReadyCallback) throws RemoteException;

    void setOnMapSnapshotListener(AreaSelectorDialogBinding areaSelectorDialogBinding) throws RemoteException;

    void setOnMarkerPopupListener(@Nullable OnMyLocationChangeListener onMyLocationChangeListener) throws RemoteException;

    void setOnPanoramaListener(AreaSelectorDialogBinding areaSelectorDialogBinding) throws RemoteException;

    TileOverlayProxy getTileOverlayDelegate() throws RemoteException;

    void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds latLngBounds) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    /**
     * Expects an ObjectWrapper produced by CameraUpdateDelegate.
     */
    void animateCamera(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    CircleDelegate addCircle(CircleOptions circleOptions) throws RemoteException;

    void setMapColorScheme(@MapColorScheme int i) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    boolean setIndoorEnabled(boolean z) throws RemoteException;

    @NonNull
    Location getMyLocation() throws RemoteException;

    void setMyLocationEnabled(boolean z) throws RemoteException;

    void setMapId(@Nullable String str) throws RemoteException;

    void setTrafficEnabledInternal(boolean z) throws RemoteException;

    GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    /**
     * Expects an ObjectWrapper produced by CameraUpdateDelegate.
     */
    void moveCamera(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * The four ints are passed to the remote side in this order.
     */
    void setPadding(int i, int i2, int i3, int i4) throws RemoteException;

    /**
     * Takes a Bundle that must not be null.
     */
    void initialize(@NonNull Bundle bundle) throws RemoteException;

    void getMapAsync(PanoramaEventCallback panoramaEventCallback) throws RemoteException;

    void setMaxZoomPreference(float f) throws RemoteException;

    void setMinZoomPreference(float f) throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    /**
     * The callback may be null.
     */
    void moveCameraWithCallback(ObjectWrapper objectWrapper, @Nullable CancelableCallback cancelableCallback) throws RemoteException;

    /**
     * The int is sent together with the update. The callback may be null.
     */
    void animateCameraWithCallback(ObjectWrapper objectWrapper, int i, @Nullable CancelableCallback cancelableCallback) throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    @MapColorScheme
    int getMapColorScheme() throws RemoteException;

    ProjectionProxy getProjectionProxy() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    FeatureLayerDelegate addFeatureLayer(FeatureLayerOptions featureLayerOptions) throws RemoteException;

    void clear() throws RemoteException;

    /**
     * Lifecycle calls are forwarded to the remote map. They should follow the host's lifecycle
     * order.
     */
    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    int getMapType() throws RemoteException;

    void recreate() throws RemoteException;

    void onDestroy() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    @NonNull
    CityUtils getUiSettings() throws RemoteException;

    void onPause() throws RemoteException;

    void setCompassEnabled(boolean z) throws RemoteException;

    void setTrafficEnabled(boolean z) throws RemoteException;

    void setInfoWindowAdapter(SnapshotReadyCallback snapshotReadyCallback, @Nullable ObjectWrapper objectWrapper) throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    void stopAnimation() throws RemoteException;

    boolean setMapStyle(@Nullable MapStyleOptions mapStyleOptions) throws RemoteException;

    /**
     * The remote side receives this Bundle to save its state.
     */
    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    boolean isIndoorLevelPickerEnabled() throws RemoteException;
}
