package app.supports.map

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.log.Logger
import app.network.ConnectionHandler
import app.supports.map.DbUpdateLiveData.Companion.downloadAndExtract
import app.supports.map.DbUpdateLiveData.Companion.updateProgress
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.f3_2
import ea.b_2
import ea.c_2
import ea.h_2
import ea.k_2
import ea.s_2
import ea.v_2
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus

class DbUpdateController(private val dbUpdateLiveData: DbUpdateLiveData) : ConnectionHandler {


    override fun getConnection(): DbUpdateLiveData {
        return this.dbUpdateLiveData
    }

    override fun onConnected() {
        dbUpdateLiveData.task?.k(intArrayOf(256, 32), true)
    }

    override fun onDisconnected() {
        // OnStart is posted before any storage lookup.
        dbUpdateLiveData.l(DbUpdateStatus.OnStart)

        // Resolve the storage instance for the app's default bucket
        val app = j7.e_2.e()
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.")
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.")
        app.b()
        val bucket = app.c.f
        val firebaseStorage = if (bucket == null) {
            c_2.a(app, null)
        } else {
            try {
                app.b()
                c_2.a(app, fa.e_2.c("gs://" + app.c.f))
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebaseStorage", "Unable to parse bucket:$bucket", e)
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            }
        }

        // Build the root reference of the bucket
        if (TextUtils.isEmpty(firebaseStorage.d)) {
            throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
        }
        val rootUri = Uri.Builder().scheme("gs").authority(firebaseStorage.d).path("/").build()
        Preconditions.checkNotNull(rootUri, "uri must not be null")
        val bucketName = firebaseStorage.d
        // Passes when the bucket name is empty or equals the root authority, ignoring case.
        Preconditions.checkArgument(
            TextUtils.isEmpty(bucketName) || rootUri.authority.equals(bucketName, ignoreCase = true),
            "The supplied bucketname does not match the storage bucket of the current instance."
        )
        val rootRef = h_2(rootUri, firebaseStorage)

        // Build the child reference of the archive
        Preconditions.checkArgument(!TextUtils.isEmpty("offline_db_v3.zip"), "childName cannot be null or empty")
        val childPath = f3_2.p("offline_db_v3.zip")
        val uriBuilder = rootRef.g.buildUpon()
        val encodedPath = if (TextUtils.isEmpty(childPath)) {
            ""
        } else {
            val encoded = Uri.encode(childPath)
            Preconditions.checkNotNull(encoded)
            // Uri.encode escapes slashes, so "%2F" is turned back into "/" to keep nested child
            // names as path segments.
            encoded.replace("%2F", "/")
        }
        val sdgRef = h_2(uriBuilder.appendEncodedPath(encodedPath).build(), rootRef.h)

        // An IOException here propagates out of this method instead of going through
        // reportFailure.
        val localFile = File.createTempFile("offline_db", ".zip")
        dbUpdateLiveData.localFile = localFile

        Logger.logger.log("tmp file: ${dbUpdateLiveData.localFile.name}")

        try {
            dbUpdateLiveData.task?.k(intArrayOf(256, 32), true)

            // Create the download task into the local file and queue it
            val downloadTask = b_2(sdgRef, Uri.fromFile(dbUpdateLiveData.localFile))
            if (downloadTask.j(2)) {
                v_2.d.execute(k_2(downloadTask))
            }
            // Stored before the listeners are attached, because they are attached through this
            // field.
            dbUpdateLiveData.task = downloadTask

            // Extraction reports its own failures. An IllegalStateException escaping it is only
            // printed.
            dbUpdateLiveData.task?.b?.a(null, null) { it: b_2.a_2? ->
                try {
                    downloadAndExtract(dbUpdateLiveData)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            dbUpdateLiveData.task?.c?.a(null, null) { it: Exception? ->
                dbUpdateLiveData.reportFailure(it?.localizedMessage)
            }

            dbUpdateLiveData.task?.f?.a(null, null) { it: b_2.a_2 ->
                try {
                    dbUpdateLiveData.updateProgress(it)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            dbUpdateLiveData.task?.e?.a(null, null, s_2(dbUpdateLiveData, 1))
        } catch (e: IOException) {
            dbUpdateLiveData.reportFailure(e.localizedMessage)
        }
    }

}
