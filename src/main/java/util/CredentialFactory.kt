/*
 * Builds a Credential identified by the user's email, or by the phone number when the email is
 * null or empty, and named and pictured from the user's profile.
 */
package util

import com.google.android.gms.auth.api.credentials.Credential
import com.google.firebase.auth.FirebaseUser

/**
 * FirebaseUI's CredentialUtils.buildCredential: the Smart Lock credential of a user, with either a
 * password or an account type; null when the user has neither email nor phone number, or when both
 * or neither of password and account type are given.
 */
object CredentialFactory {
    @JvmStatic
    fun credentialFor(user: FirebaseUser, password: String?, accountType: String?): Credential? {
        val id = if (user.email.isNullOrEmpty()) user.phoneNumber else user.email
        if (id.isNullOrEmpty()) return null
        // The two isNullOrEmpty results must differ. For example, a password with a null account
        // type gives a password credential.
        if (password.isNullOrEmpty() == accountType.isNullOrEmpty()) return null
        val builder = Credential.Builder(id)
            .setName(user.displayName)
            .setProfilePictureUri(user.photoUrl)
        if (password.isNullOrEmpty()) builder.setAccountType(accountType) else builder.setPassword(password)
        return builder.build()
    }
}
