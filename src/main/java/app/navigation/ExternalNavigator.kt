/*
 * Each call takes raw coordinates or strings. The mail address and the url are nullable, so each
 * implementation decides what an absent value does.
 */
package app.navigation

/** Opens other apps: Street View, mail, a map at a position, a web page (app/maps/MapsLauncher). */
interface ExternalNavigator {
    fun openStreetView(latitude: Double, longitude: Double)
    fun sendEmail(address: String?, mailSubject: String)
    fun showLocationInMaps(latitude: Double, longitude: Double)
    fun openUrl(url: String?)
}
