/*
 * Passes the address, which may be null, and the subject straight to ExternalNavigator.sendEmail.
 */
package action

import app.navigation.ExternalNavigator

/** Opens a new mail to the address with the subject, in the mail app the user picks. */
class OpenNewMailUseCase(private val navigator: ExternalNavigator) {
    fun execute(address: String?, subject: String) = navigator.sendEmail(address, subject)
}
