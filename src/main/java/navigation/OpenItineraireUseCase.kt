/*
 * Forwards the coordinates unchanged to the external navigator, latitude first, then longitude.
 */
package navigation

import app.navigation.ExternalNavigator

/** Shows the position in a maps app, from which the user can ask for a route. */
class OpenItineraireUseCase(private val navigator: ExternalNavigator) {
    fun execute(latitude: Double, longitude: Double) = navigator.showLocationInMaps(latitude, longitude)
}
