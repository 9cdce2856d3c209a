// Stand-in for Google Maps SDK (play-services-maps): GoogleMap. Draws nothing; keeps the markers,
// polylines, tile overlays, camera, map type and listeners the code sets, and calls the listeners
// back as a map would on camera moves, marker clicks and map clicks.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }

    /** The size, in pixels, the stand-in's projection assumes for the map view. */
    public static int viewWidth = 1080;
    public static int viewHeight = 1920;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private boolean myLocationEnabled;

    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowLongClickListener infoWindowLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /**
     * This constructor is public and does nothing here, whereas the SDK hands out its map only
     * through getMapAsync.
     */
    public GoogleMap() {
    }

    public final CameraPosition getCameraPosition() { return camera; }
    public final Projection getProjection() { return new Projection(camera, viewWidth, viewHeight); }
    public final UiSettings getUiSettings() { return uiSettings; }

    public final int getMapType() { return mapType; }
    public final void setMapType(int type) { mapType = type; }
    /**
     * Always reports success without reading the style, whereas the SDK returns false when
     * problems are found in parsing it.
     */
    public final boolean setMapStyle(MapStyleOptions style) { mapStyle = style; return true; }
    public final MapStyleOptions getMapStyle() { return mapStyle; }
    public final void setMinZoomPreference(float zoom) { minZoom = zoom; }
    public final void setMaxZoomPreference(float zoom) { maxZoom = zoom; }
    public final float getMinZoomLevel() { return minZoom; }
    public final float getMaxZoomLevel() { return maxZoom; }
    public final boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * This only stores the flag: there is no permission check and no location layer, whereas the
     * SDK throws SecurityException when location permission is missing.
     */
    public final void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
    }

    /** Not in the SDK: what is on the map now, for runs and tests. */
    public final List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public final List<Polyline> getPolylines() { return new ArrayList<>(polylines); }
    public final List<TileOverlay> getTileOverlays() { return new ArrayList<>(tileOverlays); }

    public final void removeMarker(Marker marker) { markers.remove(marker); }
    public final void removePolyline(Polyline polyline) { polylines.remove(polyline); }
    public final void removeTileOverlay(TileOverlay overlay) { tileOverlays.remove(overlay); }

    public final void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /** Not in the SDK: a camera move made by the user's gesture. */
    public final void performGesture(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    private void changeCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        // The move happens at once. Before this returns, listeners hear one start, a single move,
        // the callback's onFinish and then idle. The SDK instead animates over frames and reports
        // these later, and this stub never calls onCancel.
        CameraPosition next = update.change.apply(camera);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        if (callback != null) callback.onFinish();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /** Not in the SDK: a tap on the marker; shows its info window unless the listener consumes it. */
    public final boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        // An unconsumed tap here only opens the info window, whereas the SDK also moves the camera
        // to center the marker.
        if (!consumed) {
            marker.showInfoWindow();
        }
        return consumed;
    }

    /** Not in the SDK: a tap on the map off any marker. */
    public final void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** Not in the SDK: a tap on the marker's info window. */
    public final void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** Asks the info-window adapter for the marker's window; true when one can be shown. */
    public final boolean showInfoWindow(Marker marker) {
        if (infoWindowAdapter != null) {
            View view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) view = infoWindowAdapter.getInfoContents(marker);
            return view != null || marker.getTitle() != null;
        }
        return marker.getTitle() != null;
    }

    public final void snapshot(SnapshotReadyCallback callback) {
        // Passes back a transparent bitmap of viewWidth by viewHeight at once, whereas the SDK
        // renders the map and calls back later.
        callback.onSnapshotReady(Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888));
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener l) { cameraIdleListener = l; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { cameraMoveStartedListener = l; }
    public final void setOnCameraMoveListener(OnCameraMoveListener l) { cameraMoveListener = l; }
    public final void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public final void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public final void setOnMarkerDragListener(OnMarkerDragListener l) { markerDragListener = l; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener l) { infoWindowLongClickListener = l; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
}
