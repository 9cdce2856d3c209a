/*
 * Callback that logs, then shows the consent held by MainActivity's shared view model, read at
 * each call.
 */
package tool.android.reseauxmobiles.presentation.main

import app.log.Logger

class ConsentDisplayLambda(private val activity: MainActivity) :
    () -> Unit {

    override fun invoke() {
        Logger.log("displayConsent: Done")
        val consentManager = activity.sharedViewModel.consent
        consentManager.show()
    }

}
