package flow

import com.firebase.ui.auth.AuthUI
import java.io.Serializable

/**
 * FirebaseUI's FlowParameters: what the sign-in screen is started with.
 */
class SignInFlowParams(
    val appName: String,
    val providers: List<AuthUI.IdpConfig>,
    val defaultProvider: AuthUI.IdpConfig?,
    val themeId: Int,
    val logoId: Int,
    val termsOfServiceUrl: String?,
    val privacyPolicyUrl: String?,
    val enableCredentials: Boolean,
    val enableHints: Boolean,
    val enableAnonymousUpgrade: Boolean,
    val alwaysShowProviderChoice: Boolean,
    val lockOrientation: Boolean,
    val emailLink: String?,
    val passwordSettings: Any?,
    val authMethodPickerLayout: Any?
) : Serializable
