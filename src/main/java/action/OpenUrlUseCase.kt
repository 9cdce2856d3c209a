/*
 * Hands a possibly null URL to ExternalNavigator.openUrl unchanged.
 */
package action

import app.navigation.ExternalNavigator

/** Opens a web page in the browser. */
class OpenUrlUseCase(private val navigator: ExternalNavigator) {
    fun execute(url: String?) = navigator.openUrl(url)
}
