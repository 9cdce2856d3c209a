/*
 * Contract for receiving a camera position and zoom, tagged with an integer type.
 */
package map.settings

import com.google.android.gms.maps.model.LatLng

interface MapCameraCallback {
    fun moveCamera(type:Int, position: LatLng, zoom: Float)
}
