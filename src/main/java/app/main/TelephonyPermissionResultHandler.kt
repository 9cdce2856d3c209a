/*
 * Ends the permission chain. After the phone-state request answers, it stores a freshly read
 * telephony permission state in the shared view model and clears the preserved shared content. No
 * further request follows.
 */
package app.main

import kotlin.jvm.internal.Lambda
import tool.android.reseauxmobiles.presentation.main.MainActivity

class TelephonyPermissionResultHandler(val activity: MainActivity) : Lambda<Unit>(1),
    Function1<Result<Any?>, Unit> {
    /**
     * The result is ignored; telephony permission state is re-read and preserved content cleared
     * on success and failure alike.
     */
    override fun invoke(result: Result<Any?>) {

        val activity = activity

        val sharedViewModel = activity.sharedViewModel
        sharedViewModel.telephonyPermissionState.setValue(sharedViewModel.telephonyPermissionUseCase.invoke())
        activity.serviceViewModel.sharedEvent.clearPreservedContent()
    }

}
