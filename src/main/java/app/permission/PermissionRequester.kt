/*
 * Asks for Android runtime permissions through two Activity Result launchers, checking the current
 * status with the PermissionCheck repository first. When everything requested is already granted,
 * no dialog is shown: the shared view model state is refreshed and the data update service is
 * started instead. Otherwise a launch carries params that hold a callback wrapper, and the private
 * contracts deliver the parsed result to it. Both launchers are registered in the constructor, so
 * the activity must be an AppCompatActivity that has not yet reached STARTED.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import domain.PermissionCheck
import domain.PermissionRequest
import app.main.GpsPermissionResultHandler
import app.main.TelephonyPermissionResultHandler
import tool.android.reseauxmobiles.R

/**
 * Permission request handler using Activity Result API
 */
class PermissionRequester(
    context: Activity,
    private val repository: PermissionCheck
) : PermissionRequest {

    /**
     * Kept so the inner contracts can format their error messages from string resources.
     */
    private val context: Context = context

    /**
     * Launcher for requesting a single permission
     */
    private val singleLauncher: ActivityResultLauncher<PermissionParams> =
        (context as AppCompatActivity).registerForActivityResult(SinglePermissionContract()) { }

    /**
     * Launcher for requesting multiple permissions
     */
    private val multipleLauncher: ActivityResultLauncher<MultiplePermissionsParams> =
        (context as AppCompatActivity).registerForActivityResult(MultiplePermissionsContract()) { }

    /**
     * Request multiple permissions
     * - If all permissions are already granted, refresh the shared permission state and start the data updates
     * - Otherwise, request them and call callback with results
     */
    override fun requestPermissions(
        permissions: Array<out String>,
        callback: GpsPermissionResultHandler
    ) {
        val statusMap = repository.checkPermissions(permissions)
        // all on an empty map is true, so an empty permissions array takes the granted branch and
        // shows no dialog.
        val allGranted = statusMap.values.all { it }

        // This branch never invokes callback; it writes the use case result straight into the
        // shared state instead.
        if (allGranted) {
            val model = callback.activity.sharedViewModel
            model.gpsPermissionState.setValue(model.gpsPermissionUseCase.invoke())
            callback.activity.serviceViewModel.dataUpdateService.start()

        } else {
            // The callback travels inside the params, because the launcher's own result lambda is
            // empty; the contract stores the params in createIntent and reads them back in
            // parseResult.
            multipleLauncher.launch(
                MultiplePermissionsParams(
                    permissions = permissions,
                    callback = MultiplePermissionsCallback(callback)
                )
            )
        }
    }

    /**
     * Request specific phone state permission
     * - If already granted, refresh the shared phone state permission state and start the data updates
     * - Otherwise, request it and call callback with result
     */
    override fun requestPhoneState(callback: TelephonyPermissionResultHandler) {
        val perm = Manifest.permission.READ_PHONE_STATE
        val granted = repository.isGranted(perm)

        // Same pattern as requestPermissions, but it updates the telephony state rather than the
        // GPS state.
        if (granted) {
            val model = callback.activity.sharedViewModel
            model.telephonyPermissionState.setValue(model.telephonyPermissionUseCase.invoke())
            callback.activity.serviceViewModel.dataUpdateService.start()

        } else {
            // The permission field defaults to READ_PHONE_STATE, so only the callback has to be
            // supplied.
            singleLauncher.launch(
                PermissionParams(
                    callback = SinglePermissionCallback(callback)
                )
            )
        }

    }

    /** 1. The **Parameters** that will be passed to "launch :" */
    data class PermissionParams(
        val permission: String = Manifest.permission.READ_PHONE_STATE,
        val callback: SinglePermissionCallback?
    )

    /**
     * 1. The **Parameters** that will be passed to "launch :"
     * @param permissions Array of permissions
     * @param callback Callback in which result will be pass
     */
    data class MultiplePermissionsParams(
        val permissions: Array<out String>,
        val callback: MultiplePermissionsCallback?
    )

    /**
     *  2. The **Contract** that knows :
     *   __ 1. How to create the **Intent** from these parameters.__
     *   __ 2. How to pair the final **Result** with the original **callback**__
     */
    private inner class SinglePermissionContract : ActivityResultContract<PermissionParams, Unit>() {
        /**
         * Set in createIntent and read in parseResult. There is one contract instance per
         * launcher, so each launch replaces the params stored by the previous one, and calling
         * parseResult before any createIntent would throw UninitializedPropertyAccessException.
         */
        private lateinit var parameters: PermissionParams

        override fun createIntent(context: Context, params: PermissionParams): Intent {
            parameters = params

            // Reuses the system multiple-permissions action with a one-element array, so the
            // answer comes back in the same grant-results extra.
            return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                    arrayOf(params.permission)
                )
        }

        /**
         * A non-OK result code becomes a failure whose message names the permission; an OK code
         * with missing or empty grant results counts as denied rather than as a failure.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val grantResults = intent?.getIntArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
                )
                if (grantResults != null && grantResults.isNotEmpty()) {
                    // Only index 0 is read because exactly one permission was sent.
                    val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    parameters.callback?.invoke(Result.success(isGranted))
                } else {
                    parameters.callback?.invoke(Result.success(false))
                }
            } else {
                parameters.callback?.invoke(Result.failure(Throwable(context.getString(R.string.request_permission_error, parameters.permission))))
            }
        }
    }

    /**
     * Same flow as SinglePermissionContract, but it sends the whole array and returns one boolean
     * per permission.
     */
    private inner class MultiplePermissionsContract : ActivityResultContract<MultiplePermissionsParams, Unit>() {
        private lateinit var parameters: MultiplePermissionsParams

        override fun createIntent(context: Context, params: MultiplePermissionsParams): Intent {
            parameters = params

            return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(
                ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                params.permissions
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val permissions = intent?.getStringArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS
                )
                val grantResults = intent?.getIntArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
                )
                val result = HashMap<String, Boolean>()

                // The arrays are paired by position: permissions [FINE, COARSE] with grant results
                // [0, -1] give FINE=true and COARSE=false, since PERMISSION_GRANTED is 0 and
                // PERMISSION_DENIED is -1.
                if (grantResults != null && permissions != null) {
                    var index = 0

                    for (permission in permissions) {
                        result[permission] = grantResults[index++] == PackageManager.PERMISSION_GRANTED
                    }

                    parameters.callback?.invoke(Result.success(result))

                } else {
                    // If either extra is missing, the caller still gets a success, just with an
                    // empty map.
                    parameters.callback?.invoke(Result.success(emptyMap()))
                }

            } else {
                // contentToString renders the requested array, for example as [a, b], into the
                // error message.
                parameters.callback?.invoke(Result.failure(Throwable(context.getString(R.string.request_multiple_permissions_error, parameters.permissions.contentToString()))))
            }
        }
    }
}
