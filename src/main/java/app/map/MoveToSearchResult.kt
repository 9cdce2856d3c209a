/*
 * Callback that animates the map camera to a chosen search result, then removes focus from the
 * search field.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.reseauxmobiles.presentation.map.MapFragment

class MoveToSearchResult(
        val mapFragment: MapFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val result = p1 as SearchResult

        // With no map yet the camera is left alone, but search focus is still cleared.
        mapFragment.mMap?.let {
            // The flag is set under the fragment's lock before the animation starts, so code
            // synchronized on the fragment sees it; cameraCallback receives the animation's finish
            // or cancel.
            synchronized(mapFragment) {
                mapFragment.cameraAnimating = true
                it.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(result.latitude, result.longitude),
                                result.zoom
                        ),
                        mapFragment.cameraCallback
                )
            }
        }
        // If a SearchCloseListener is attached to this view, losing focus collapses search and
        // empties the results.
        mapFragment.searchView?.clearFocus()
    }
}
