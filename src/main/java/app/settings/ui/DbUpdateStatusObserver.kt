/*
 * Runs on each emitted value: it casts the value to DbUpdateStatus and logs it. It then rewrites
 * the progress bar, the percent title and the subtitle, and copies the subtitle into the status
 * line unless the download is idle.
 */
package app.settings.ui

import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

/**
 * Shows each offline-database update status in the support panel's progress box: what the
 * download is doing, and while it runs the share already downloaded. The download's outcome stays
 * in the update box, which shows again once the download has ended (OnIdle).
 */
class DbUpdateStatusObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The nullable cast lets a null status through. A null then gets percent 0 and an empty
        // subtitle from the else branch.
        val status = p1 as DbUpdateStatus?
        Logger.logger.log("dbUpdateStatus observer: $status")
        val panel = fragment.binding.supportPanel
        // A percent is computed only for progress with a positive total, else 0, which also avoids
        // dividing by zero. For example, 250 of 1000 bytes gives 100 * 250 / 1000 = 25.
        val percent = if (status is DbUpdateStatus.OnProgress && status.totalBytes > 0)
            (100 * status.downloadedBytes / status.totalBytes).toInt() else 0
        panel.progressBar.progress = percent
        panel.titleText.text = fragment.getString(R.string.settings_db_update_percent, percent)
        // OnIdle and null both take the else branch and clear the subtitle.
        panel.subtitleText.text = when (status) {
            is DbUpdateStatus.OnStart -> fragment.getString(R.string.settings_db_update_start)
            is DbUpdateStatus.OnProgress -> fragment.getString(R.string.settings_db_update_progress)
            is DbUpdateStatus.OnSuccess -> fragment.getString(R.string.settings_db_update_success)
            is DbUpdateStatus.OnFailure -> fragment.getString(R.string.settings_db_update_failure, status.message)
            is DbUpdateStatus.OnCancel -> fragment.getString(R.string.settings_db_update_cancel)
            else -> ""
        }
        // An OnIdle status leaves statusText as it was, so the last outcome text outlives the
        // cleared subtitle.
        if (status !is DbUpdateStatus.OnIdle) panel.statusText.text = panel.subtitleText.text
    }
}
