/*
 * Holds the state of an offline database update as LiveData: the download task, the temporary
 * archive file and the status its observers see. Progress snapshots become OnProgress statuses.
 * After the download, the archive is scanned, and each matching database entry is copied to a temp
 * file and imported. Success and reportFailure both delete the archive, clear the task and end at
 * OnIdle. The setValue override moves every status onto the main thread.
 */
package app.supports.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import com.google.firebase.storage.FileDownloadTask
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus

class DbUpdateLiveData(val context: Context) : MutableLiveData<DbUpdateStatus>() {

    /**
     * Null when no download is held. updateProgress checks it, and success and failure clear it.
     */
    var task: FileDownloadTask? = null
    /**
     * Must be assigned before downloadAndExtract or reportFailure run, since both read it. Reading
     * it unset throws.
     */
    lateinit var localFile: File

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Publishes OnProgress only while a task is set and not cancelled. The log line is written
         * either way.
         */
        fun DbUpdateLiveData.updateProgress(it: FileDownloadTask.TaskSnapshot) {
            val task = task
            if (task != null && !task.isCanceled) {
                value = DbUpdateStatus.OnProgress(it.bytesTransferred, it.totalByteCount)
            }

            // Example: 512 of 2048 bytes gives 25. With a zero total, 0 bytes gives NaN, which
            // toInt makes 0, and more bytes give Infinity, which is clamped to 100.
            val progress = Math.min(100, Math.max(0, (it.bytesTransferred * 100.0f / it.totalByteCount).toInt()))
            val msg = "${it.bytesTransferred / 1024} kB/ ${it.totalByteCount / 1024} kB ($progress %)"
            Logger.logger.log("Progress: $msg")
        }

        // Extracts the matching database file from the downloaded archive and imports it
        fun downloadAndExtract(liveData: DbUpdateLiveData) {
            try {
                val inputStream = FileInputStream(liveData.localFile)
                val bufferedInputStream = BufferedInputStream(inputStream)
                val zipStream = ZipInputStream(bufferedInputStream)
                try {
                    // Matches names ending in offline_db_v3_, eight digits and .db, in any folder,
                    // such as data/offline_db_v3_12345678.db.
                    val mPattern = Pattern.compile("^.*offline_db_v3_\\d{8}[.]db\$")

                    var zipEntry: ZipEntry? = null
                    // nextEntry returns null after the last entry, which ends the loop. Each entry
                    // is kept for the loop body.
                    while (zipStream.nextEntry?.also { zipEntry = it } != null) {
                        Logger.logger.log("Entry: ${zipEntry?.name}")

                        val entryName = zipEntry?.name ?: ""
                        // Every matching entry is imported in turn, not only the first.
                        if (mPattern.matcher(entryName).find()) {
                            val localDbFile = File.createTempFile("offline_db_v3", ".db")
                            val outputStream = FileOutputStream(localDbFile)
                            try {
                                val byteArray = ByteArray(1024)
                                var count: Int
                                while (true) {
                                    count = zipStream.read(byteArray)
                                    if (count == -1) break
                                    outputStream.write(byteArray, 0, count)
                                }
                                // Closed before the import so all bytes are on disk. The second
                                // close in finally then does nothing.
                                outputStream.close()

                                val db = ReseauxMobilesDb.Companion
                                db.importFromFile(liveData.context, localDbFile)
                            } finally {
                                outputStream.close()
                                // The extracted copy is removed whether or not the import
                                // succeeds.
                                localDbFile.delete()
                            }
                        }

                        zipStream.closeEntry()
                    }
                } finally {
                    zipStream.close()
                }
            } catch (e: Exception) {
                // Any failure while opening, reading or importing reports OnFailure, then OnIdle,
                // and skips the success path.
                e.printStackTrace()
                liveData.reportFailure(e.localizedMessage)
                return
            }
            // Reached whenever no exception was thrown, even if no entry matched, so OnSuccess
            // does not prove that anything was imported.
            liveData.value = DbUpdateStatus.OnSuccess
            liveData.localFile.delete()
            liveData.task = null
            liveData.value = DbUpdateStatus.OnIdle
        }
    }

    init {
        // Observers see OnIdle before any update starts.
        value = DbUpdateStatus.OnIdle
    }

    /** Statuses set off the main thread (extraction) are set on it, in order, none coalesced. */
    override fun setValue(value: DbUpdateStatus?) {
        // Posting keeps each status, unlike postValue, which keeps only the latest pending one.
        // Posts to the main looper run in order.
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value)
        else Handler(Looper.getMainLooper()).post { super.setValue(value) }
    }

    override fun onActive() {
        Logger.logger.log("onActive")
    }

    override fun onInactive() {
        Logger.logger.log("onInactive")
    }

    /**
     * A null message becomes an empty OnFailure text.
     */
    fun reportFailure(errorMsg: String?) {
        Logger.logger.log("Failure: $errorMsg")
        value = DbUpdateStatus.OnFailure(errorMsg ?: "")

        localFile.delete()
        task = null
        value = DbUpdateStatus.OnIdle
    }

}
