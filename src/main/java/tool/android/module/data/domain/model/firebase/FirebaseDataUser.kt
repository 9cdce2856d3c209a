package tool.android.module.data.domain.model.firebase

/**
 * No field has a default, so every one must be passed, even as null.
 */
data class FirebaseDataUser(
    var userId: String?,
    var name: String?,
    var mail: String?,
    var dateCreated: Long?,
    var dateDeleted: Long?,
    var dateLastConnect: Long?,
    var fcmToken: String?,
) {
    /** A token record (app/auth/FirebaseSessionReporter): the user, the messaging token and when it was made. */
    constructor(userId: String?, token: String?, dateCreation: Long?) :
        this(userId, null, null, dateCreation, null, null, token)
}
