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
)
