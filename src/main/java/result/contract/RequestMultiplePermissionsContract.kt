/*
 * Requests several runtime permissions and reports whether each was granted. getSynchronousResult
 * answers without an Intent when nothing is requested or all are already granted; createIntent
 * packs the names into a request Intent; parseResult rebuilds a name-to-granted map from the
 * returned extras.
 */
package result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // A request with no names gives an empty map at once.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        // all stops at the first permission not granted, and a single missing grant makes the
        // method return null.
        val allGranted = input.all { permission ->
            val status = ContextCompat.checkSelfPermission(context, permission)
            status == PackageManager.PERMISSION_GRANTED
        }

        return if (allGranted) {
            // For example, [CAMERA, LOCATION] with both granted maps to {CAMERA=true,
            // LOCATION=true}.
            val statusMap = input.associateWith { true }
            SynchronousResult(statusMap)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> = when (resultCode) {
        Activity.RESULT_OK -> {
            intent?.let {

                val permissions = it.getStringArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSIONS"
                )
                val grantResults = it.getIntArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
                )

                if (grantResults != null && permissions != null) {
                    // zip pairs names with grant results by position and stops at the shorter
                    // array; names [A, B] with results [GRANTED, DENIED] give {A=true, B=false}.
                    permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
                } else {
                    emptyMap()
                }
            } ?: emptyMap()
        }
        else -> {
            // Any result code other than RESULT_OK, such as a cancel, gives an empty map.
            emptyMap()
        }
    }
}
