/*
 * Maps a provider id to its account type by exact, case-sensitive match, so unknown ids,
 * differently cased ones included, give null.
 */
package provider

/**
 * FirebaseUI's ProviderUtils.providerIdToAccountType: the Smart Lock account type of an identity
 * provider; null for email/password (and any provider without one).
 */
object ProviderTypes {
    @JvmStatic
    fun accountTypeFor(providerId: String): String? = when (providerId) {
        "google.com" -> "https://accounts.google.com"
        "facebook.com" -> "https://www.facebook.com"
        "twitter.com" -> "https://twitter.com"
        "github.com" -> "https://github.com"
        "phone" -> "https://phone.firebase"
        else -> null
    }
}
