// Stand-in for Google Maps SDK (play-services-maps): AdvancedMarker (named in android-maps-utils).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class AdvancedMarker extends Marker {
    public AdvancedMarker(GoogleMap map, AdvancedMarkerOptions options) {
        super(map, options);
    }
}
