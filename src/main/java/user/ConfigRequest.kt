package user

import android.net.Uri

/**
 * The signed-in user's status, sent with the config request. The no-arg form stands for signed out
 * or anonymous; a named user carries uid, display name, email, photo and the extra profile value.
 */
class ConfigRequest @JvmOverloads constructor(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField var photoUrl: Uri? = null,
    @JvmField val extra: String? = null
)
