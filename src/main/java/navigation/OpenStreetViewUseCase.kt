/*
 * Passes latitude and longitude, in that order, straight to the external navigator.
 */
package navigation

import app.navigation.ExternalNavigator

/** Opens Street View at the position. */
class OpenStreetViewUseCase(private val navigator: ExternalNavigator) {
    fun execute(latitude: Double, longitude: Double) = navigator.openStreetView(latitude, longitude)
}
