/*
 * Runs when the location permission request answers. It stores a freshly read GPS permission state
 * in the shared view model and clears the preserved shared content. It then starts the phone-state
 * permission request and chains its result to TelephonyPermissionResultHandler.
 */
package app.main

import kotlin.jvm.internal.Lambda
import tool.android.reseauxmobiles.presentation.main.MainActivity

class GpsPermissionResultHandler(
    val activity: MainActivity,
) : Lambda<Unit>(1), Function1<Result<Any?>, Unit> {

    /**
     * The result is ignored; GPS permission state is re-read and preserved content cleared on
     * success and failure alike.
     */
    override operator fun invoke(result: Result<Any?>) {

        val activity = activity
        val sharedViewModel = activity.sharedViewModel
        // The stored state comes from the use case, not from the request result.
        sharedViewModel.gpsPermissionState.setValue(sharedViewModel.gpsPermissionUseCase.invoke())
       activity.serviceViewModel.sharedEvent.clearPreservedContent()
        // Once location has answered, the phone state is asked (one permission request at a time)
        activity.requestTelephonyPermissionUseCase(TelephonyPermissionResultHandler(activity))

    }

}
