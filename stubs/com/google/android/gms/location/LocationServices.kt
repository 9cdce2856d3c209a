// Stands in for com.google.android.gms.location.LocationServices (play-services-location): gives the
// LocationManager-backed FusedLocationProviderClient stand-in.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
