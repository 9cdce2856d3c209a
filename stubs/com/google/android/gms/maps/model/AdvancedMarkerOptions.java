// Stand-in for Google Maps SDK (play-services-maps): AdvancedMarkerOptions (named in android-maps-utils' MarkerManager signatures).
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
    public AdvancedMarkerOptions() {
    }
}
