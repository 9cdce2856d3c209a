package app.supports.map

import android.text.TextUtils
import app.log.Logger
import app.network.ConnectionHandler
import app.supports.map.DbUpdateLiveData.Companion.downloadAndExtract
import app.supports.map.DbUpdateLiveData.Companion.updateProgress
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.IOException
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus

class DbUpdateController(private val dbUpdateLiveData: DbUpdateLiveData) : ConnectionHandler {


    override fun getConnection(): DbUpdateLiveData {
        return this.dbUpdateLiveData
    }

    override fun onConnected() {
        dbUpdateLiveData.task?.cancel()
    }

    override fun onDisconnected() {
        // OnStart is posted before any storage lookup.
        dbUpdateLiveData.value = DbUpdateStatus.OnStart

        // Resolve the storage instance for the app's default bucket
        val app = FirebaseApp.getInstance()
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.")
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.")
        val firebaseStorage = FirebaseStorage.getInstance()

        // Build the root reference of the bucket, then the child reference of the archive
        val rootRef = firebaseStorage.reference
        Preconditions.checkArgument(!TextUtils.isEmpty("offline_db_v3.zip"), "childName cannot be null or empty")
        val archiveRef = rootRef.child("offline_db_v3.zip")
        Logger.logger.log("storage: ${app.name} ${archiveRef.path}")

        // An IOException here ends with OnFailure then OnIdle, as through
        // reportFailure.
        try {
            val localFile = File.createTempFile("offline_db", ".zip")
            dbUpdateLiveData.localFile = localFile
        } catch (e: IOException) {
            dbUpdateLiveData.value = DbUpdateStatus.OnFailure(e.localizedMessage ?: "")
            dbUpdateLiveData.value = DbUpdateStatus.OnIdle
            return
        }

        Logger.logger.log("tmp file: ${dbUpdateLiveData.localFile.name}")

        try {
            dbUpdateLiveData.task?.cancel()

            // Create the download task into the local file (it starts at once)
            val downloadTask = archiveRef.getFile(dbUpdateLiveData.localFile)
            // Stored before the listeners are attached, because they are attached through this
            // field.
            dbUpdateLiveData.task = downloadTask

            // Extraction reports its own failures. An IllegalStateException escaping it is only
            // printed. Success listeners run on the main thread, where Room refuses the import's
            // query: extraction and import run on their own thread.
            dbUpdateLiveData.task?.addOnSuccessListener(SuccessCallbackAdapter { _: Any? ->
                Thread({
                    try {
                        downloadAndExtract(dbUpdateLiveData)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }, "offline-db-import").start()
            })

            // A cancelled earlier download fails or cancels after localFile and task name this one:
            // only the current task's failure or cancel reports and resets.
            dbUpdateLiveData.task?.addOnFailureListener {
                if (dbUpdateLiveData.task === downloadTask) FailureHandler(dbUpdateLiveData).onFailure(it)
            }

            dbUpdateLiveData.task?.addOnProgressListener(ResultCallbackAdapter { it: FileDownloadTask.TaskSnapshot ->
                try {
                    dbUpdateLiveData.updateProgress(it)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            })

            dbUpdateLiveData.task?.addOnCanceledListener {
                if (dbUpdateLiveData.task === downloadTask) {
                    dbUpdateLiveData.value = DbUpdateStatus.OnCancel
                    dbUpdateLiveData.localFile.delete()
                    dbUpdateLiveData.task = null
                    dbUpdateLiveData.value = DbUpdateStatus.OnIdle
                }
            }
        } catch (e: IOException) {
            dbUpdateLiveData.reportFailure(e.localizedMessage)
        }
    }

}
