/*
 * Builds an explicit intent for the target activity. It carries the whole flow parameters, plus
 * copies of the app name, the theme and the two policy links under their own keys; a null policy
 * link is stored as a null extra.
 */
package helper

import android.content.Context
import android.content.Intent
import flow.SignInFlowParams

/**
 * FirebaseUI's HelperActivityBase.createBaseIntent: an intent for one of the sign-in screens,
 * carrying the flow parameters.
 */
object IntentFactory {
    @JvmStatic
    fun create(context: Context, target: Class<*>, params: SignInFlowParams): Intent =
        Intent(context, target)
            .putExtra("extra_flow_params", params)
            .putExtra("extra_app_name", params.appName)
            .putExtra("extra_theme", params.themeId)
            .putExtra("extra_tos_url", params.termsOfServiceUrl)
            .putExtra("extra_privacy_url", params.privacyPolicyUrl)
}
