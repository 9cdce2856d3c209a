/*
 * Sealed set of states reported while a database update runs: idle, start, byte progress, success,
 * failure with a message, or cancel.
 */
package tool.android.module.data.domain.model.reseauxmobiles.db

sealed class DbUpdateStatus {
    object OnIdle: DbUpdateStatus()
    object OnStart: DbUpdateStatus()
    class OnProgress(val downloadedBytes: Long, val totalBytes: Long): DbUpdateStatus()
    object OnSuccess: DbUpdateStatus()
    class OnFailure(val message: String): DbUpdateStatus()
    object OnCancel: DbUpdateStatus()
}
