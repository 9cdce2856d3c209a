package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.contracts.ResultCallbacks
import app.main.SignInResultHandler
import app.main.AccountDeleteResultHandler
import app.main.SignOutResultHandler
import com.google.firebase.auth.FirebaseAuthInvalidUserException as AuthUserException
import com.firebase.ui.auth.AuthUI as AuthUiClient
import authui.RemoveCredentialsStep
import authui.RemoveUserStep
import com.firebase.ui.auth.IdpResponse as SignInResponse
import authui.SignOutStep
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import flow.SignInFlowParams
import helper.IntentFactory
import provider.ProviderTypes
import task.DisableAutoSignInContinuation
import tool.android.reseauxmobiles.R
import util.Checks
import util.CredentialFactory
import util.PlayServices

/**
 * Construction registers the launcher, so this must happen before the activity is started, and the
 * activity must be an AppCompatActivity or the cast throws ClassCastException.
 */
class AuthenticationManager(activity: Activity) : ResultCallbacks {
    @JvmField val context: Context = activity

    data class AuthentificationParams(
        val theme: Int = R.style.myAppTheme_SignInTheme,
        val termsOfServiceUrl: String,
        val privacyPolicyUrl: String,
        val callback: Function1<Result<String>, Unit>?
    )

    /**
     * The launcher's own result lambda is empty, so sign-in results reach the caller only through
     * the callback kept from the last createIntent call.
     */
    inner class SignInContract : ActivityResultContract<AuthentificationParams, Unit>() {

        private var callback2: Function1<Result<String>, Unit>? = null

        override fun createIntent(context: Context, input: AuthentificationParams): Intent {
            // Stored here because parseResult gets no input; a later launch replaces the callback
            // of an earlier one.
            callback2 = input.callback
            val authUi = AuthUiClient.getInstance(FirebaseApp.getInstance())
            val configs = arrayListOf<AuthUiClient.IdpConfig>()
            val bundle = Bundle()
            // Throws IllegalArgumentException when "password" is in neither provider list.
            require(AuthUiClient.SUPPORTED_PROVIDERS.contains("password") || AuthUiClient.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                "Unknown provider: " + "password"
            }
            val idpConfigs = listOf(
                AuthUiClient.IdpConfig.EmailBuilder().build(),
                AuthUiClient.IdpConfig.GoogleBuilder().build()
            )

            // Guest sign-in may only be offered next to another provider
            check(!(idpConfigs.size == 1 && idpConfigs[0].providerId == "anonymous")) {
                "Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed."
            }

            configs.clear()

            for (element in idpConfigs) {
                // Equality check, so two equal configs fail here with IllegalArgumentException
                // naming the provider.
                require(!configs.contains(element)) { "Each provider can only be set once. ${element.providerId} was set twice." }
                configs.add(element)
            }

            val theme = input.theme
            val app = authUi.app


            val appContext = app.applicationContext
            val formatArgs = emptyArray<Any>()

            // getResourceTypeName throws Resources.NotFoundException for an unknown id; it is
            // rethrown as IllegalArgumentException so both bad cases give the same exception and
            // message.
            try {
                require(("style" == appContext.resources.getResourceTypeName(theme))) {
                    String.format(
                        "theme identifier is unknown or not a style definition",
                        *formatArgs
                    )
                }
            } catch (notfound: Resources.NotFoundException) {
                throw IllegalArgumentException(
                    String.format(
                        "theme identifier is unknown or not a style definition",
                        *formatArgs
                    )
                )
            }

            val tosUrl = input.termsOfServiceUrl
            val privacyUrl = input.privacyPolicyUrl

            Checks.notNull(
                tosUrl,
                "tosUrl cannot be null"
            )

            Checks.notNull(
                privacyUrl,
                "privacyPolicyUrl cannot be null"
            )

            if (configs.isEmpty()) {
                val defaultBundle = Bundle()
                require(AuthUiClient.SUPPORTED_PROVIDERS.contains("password") || AuthUiClient.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                    "Unknown provider: " + "password"
                }
                configs.add(AuthUiClient.IdpConfig.EmailBuilder().build())
            }

            val launchApp = authUi.app
            val launchContext = launchApp.applicationContext

            val nameApp = authUi.app
            val appName = nameApp.name

            return IntentFactory.create(
                launchContext,
                KickoffActivity::class.java,
                SignInFlowParams(
                    appName,
                    configs,
                    null,
                    theme,
                    -1,
                    tosUrl,
                    privacyUrl,
                    true,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null
                )
            )

        }

        override fun parseResult(resultCode: Int, intent: Intent?) {

            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                callback2?.invoke(Result.success(context.getString(R.string.signed_in)))
            } else {

                val response = SignInResponse.fromResultIntent(intent)

                // No parsable response in the result intent is reported as a cancellation, not an
                // error.
                if (response == null) {

                    callback2?.invoke(Result.failure(Throwable(context.getString(R.string.sign_in_cancelled))))

                } else {
                    // Error code 1 marks a missing network connection
                    if (response.error != null && response.error?.errorCode == 1) {
                        callback2?.invoke(Result.failure(Throwable(context.getString(R.string.sign_in_no_network))))
                    } else {
                        callback2?.invoke(
                            Result.failure(
                                Throwable(
                                    String.format(
                                        context.getString(R.string.sign_in_unknown_error),
                                        response.error?.localizedMessage
                                    )
                                )
                            )
                        )
                    }
                }
            }

        }

    }

    /**
     * Registered as a property initializer so it exists before any signIn call.
     */
    private val signInLauncher: ActivityResultLauncher<AuthentificationParams> =
        (activity as AppCompatActivity).registerForActivityResult(
            SignInContract()
        ) {}

    override fun signIn(
        termsOfServiceUrl: String,
        privacyPolicyUrl: String,
        callback: SignInResultHandler
    ) {
        // The callback may be null; CallbackAdapter then drops the result.
        signInLauncher.launch(
            AuthentificationParams(
                termsOfServiceUrl = termsOfServiceUrl,
                privacyPolicyUrl = privacyPolicyUrl,
                callback = CallbackAdapter(callback)
            )
        )
    }

    override fun deleteAccount(handler: AccountDeleteResultHandler) {

        val authUi = AuthUiClient.getInstance(FirebaseApp.getInstance())
        val appContext = context

        val user = authUi.auth.currentUser

        val task: Task<Void?>

        // No signed-in user still produces a failed task, so the listener below always gets a
        // result.
        if (user == null) {
            task =
                Tasks.forException(AuthUserException(4.toString(), "No currently signed in user."))
        } else {

            // A user with neither email nor phone number gets no credentials to remove.
            val credentials: List<Credential> = if (TextUtils.isEmpty(user.email) && TextUtils.isEmpty(user.phoneNumber)) {
                emptyList()
            } else {
                val arrayList = arrayListOf<Credential>()
                for (providerEntry in user.providerData) {
                    // Entries with providerId "firebase" are skipped.
                    if ("firebase" != providerEntry.providerId) {
                        when (val accountType = ProviderTypes.accountTypeFor(providerEntry.providerId)) {
                            // No account type for the provider means a password credential.
                            null -> {
                                // Throws before any task starts, so the listener is never attached
                                // in this case.
                                val credential2 = CredentialFactory.credentialFor(user, "pass", null)
                                    ?: throw IllegalStateException("Unable to build credential")
                                arrayList.add(credential2)
                            }
                            else -> {
                                val credential = CredentialFactory.credentialFor(user, null, accountType)
                                    ?: throw IllegalStateException("Unable to build credential")
                                arrayList.add(credential)
                            }
                        }
                    }

                }
                arrayList
            }

            // Order is sign out, then remove stored credentials, then remove the user; each step
            // starts only after the previous task completes.
            task = PlayServices.signOutProviders(appContext)
                .continueWithTask(RemoveCredentialsStep(appContext, credentials))
                .continueWithTask(RemoveUserStep(user))
        }

        task.addOnCompleteListener(AccountDeleteListener(handler, this))

    }

    override fun signOut(handler: SignOutResultHandler) {
        val authUi = AuthUiClient.getInstance(FirebaseApp.getInstance())
        val appContext = context

        // Without Play services a warning is logged and an already completed task is used, so
        // whenAll below is not held up.
        val disableTask = if (PlayServices.isAvailable(appContext).let { success ->
            if (!success) {
                Log.w("AuthUI", "Google Play services not available during signOut")
            }
            success
        }) {
            PlayServices.credentialsClient(appContext)
                .disableAutoSignIn()
        } else {
            Tasks.forResult<Void>(null)
        }
        // whenAll waits on disableTask itself, not on the task this returns.
        disableTask.continueWith(DisableAutoSignInContinuation())

        // SignOutStep runs once both tasks have finished, whether they succeeded or failed.
        Tasks.whenAll(PlayServices.signOutProviders(appContext), disableTask)
            .continueWith(SignOutStep(authUi))
            .addOnCompleteListener(SignOutListener(handler, this))
    }

}
