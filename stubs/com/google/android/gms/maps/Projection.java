// Stand-in for Google Maps SDK (play-services-maps): Projection: the visible region of a Web-Mercator map of the stand-in's view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * This stub ignores the camera's tilt and bearing and always returns a north-up rectangle,
     * while the SDK's visible region follows tilt and rotation.
     */
    public VisibleRegion getVisibleRegion() {
        // World size in pixels at this zoom, 256 px tiles
        double world = 256.0 * Math.pow(2, camera.zoom);
        double cx = (camera.target.longitude + 180.0) / 360.0 * world;
        double siny = Math.sin(Math.toRadians(camera.target.latitude));
        double cy = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * world;
        LatLng sw = toLatLng(cx - width / 2.0, cy + height / 2.0, world);
        LatLng ne = toLatLng(cx + width / 2.0, cy - height / 2.0, world);
        LatLng nw = new LatLng(ne.latitude, sw.longitude);
        LatLng se = new LatLng(sw.latitude, ne.longitude);
        return new VisibleRegion(sw, se, nw, ne, new LatLngBounds(sw, ne));
    }

    private static LatLng toLatLng(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
