/*
 * Runs each time the map camera stops moving: it logs the camera centre and zoom, refreshes the
 * offline support markers when needed, and then lets each existing cluster manager re-cluster for
 * the new view. Offline support loading only happens when the shared view model reports offline
 * mode and the app settings enable supports. It reads the fragment's lastBounds and
 * offlineSupportsEmpty to decide whether a new load is issued, and updates lastBounds when one is.
 * If the fragment's map is not set, the access throws the Kotlin uninitialized-property exception.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;

import app.log.Logger;
import app.map2.CellMarkerItem;
import app.map2.SignalMarkerItem;
import app.map2.SupportMarkerItem;

import kotlin.jvm.internal.Intrinsics;

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports;
import tool.android.module.data.domain.model.settings.app.AppSettings;
import tool.android.reseauxmobiles.presentation.map.MapFragment;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapFragment fragment;

    public CameraIdleListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onCameraIdle() {
        MapFragment fragment = this.fragment;
        Logger.BroadcastLogSink broadcastLogSink = Logger.logger;
        StringBuilder append = new StringBuilder("lon=");
        GoogleMap mMap = fragment.mMap;
        // Each of the three reads of mMap is checked; a null map at any of them ends in the throw
        // in the matching else branch.
        if (mMap != null) {
            StringBuilder append2 = append.append(mMap.getCameraPosition().target.longitude).append(" lat=");
            GoogleMap mMap2 = fragment.mMap;
            if (mMap2 != null) {
                StringBuilder append3 = append2.append(mMap2.getCameraPosition().target.latitude).append(" zoom=");
                GoogleMap mMap3 = fragment.mMap;
                if (mMap3 != null) {
                    broadcastLogSink.log(append3.append(mMap3.getCameraPosition().zoom).toString());
                    if (Intrinsics.areEqual(fragment.getSharedViewModel().isOffline.getValue(), Boolean.TRUE)) {
                        AppSettings appSettings = fragment.getSharedViewModel().getAppSettings().getValue();
                        // Missing settings count as supports hidden.
                        boolean showSupports = false;
                        if (appSettings != null) {
                            showSupports = appSettings.getShowSupports();
                        }
                        if (showSupports) {
                            // A NullPointerException during the projection or load is printed and
                            // swallowed, so the cluster managers below are still notified.
                            try {
                                GoogleMap googleMap = fragment.mMap;
                                if (googleMap != null) {
                                    VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
                                    LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                                    // Enlarge the visible area by half its size on every side
                                    double d = (double) 2;
                                    // Example: visible south-west (10, 20) and north-east (12, 24)
                                    // give a height of 2 and a width of 4, so the load area runs
                                    // from (9, 18) to (13, 26), twice the visible span each way.
                                    LatLng latLng2 = new LatLng((visibleRegion.latLngBounds.southwest.latitude - ((latLngBounds.northeast.latitude - latLngBounds.southwest.latitude) / d)), (visibleRegion.latLngBounds.southwest.longitude - ((latLngBounds.northeast.longitude - latLngBounds.southwest.longitude) / d)));
                                    LatLng latLng3 = new LatLng((visibleRegion.latLngBounds.northeast.latitude + ((latLngBounds.northeast.latitude - latLngBounds.southwest.latitude) / d)), (visibleRegion.latLngBounds.northeast.longitude + ((latLngBounds.northeast.longitude - latLngBounds.southwest.longitude) / d)));
                                    LatLngBounds latLngBounds2 = fragment.lastBounds;
                                    // A load is needed when nothing was loaded yet, when either
                                    // visible corner lies outside the area loaded last time, or
                                    // when offlineSupportsEmpty is set; panning that keeps the
                                    // view inside the enlarged area reuses the loaded supports.
                                    if (latLngBounds2 == null || (!latLngBounds2.contains(latLngBounds.southwest)) || (!latLngBounds2.contains(latLngBounds.northeast)) || fragment.offlineSupportsEmpty) {
                                        broadcastLogSink.log("refresh offline supports");
                                        FiltersSupports filtersSupports = (FiltersSupports) fragment.getSharedViewModel().getFiltersSupports().getValue();
                                        // Without filters nothing is loaded and lastBounds stays
                                        // unchanged, so the next idle event tries again.
                                        if (filtersSupports != null) {
                                            // lastBounds records the enlarged area, not the
                                            // visible one, which is what gives the margin used by
                                            // the check above.
                                            fragment.lastBounds = new LatLngBounds(latLng2, latLng3);
                                            fragment.getMapViewModel().loadSupportsByCoordinates(latLng2.latitude, latLng2.longitude, latLng3.latitude, latLng3.longitude, filtersSupports);
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                    throw null;
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Each cluster manager that exists is told the camera went idle, whether or
                    // not a load was started above.
                    ClusterManager<SupportMarkerItem> supportsMarkers = fragment.supportsMarkers;
                    if (supportsMarkers != null) {
                        supportsMarkers.onCameraIdle();
                    }
                    ClusterManager<SignalMarkerItem> signalMarkers = fragment.signalMarkers;
                    if (signalMarkers != null) {
                        signalMarkers.onCameraIdle();
                    }
                    ClusterManager<CellMarkerItem> cellMarkers = fragment.cellMarkers;
                    if (cellMarkers != null) {
                        cellMarkers.onCameraIdle();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMap");
        throw null;
    }
}
