/*
 * Handles the result of an account deletion on the main screen. On success it marks the confirmed
 * event's uid as deleted, stops loading, and toasts the returned text. On failure it posts
 * RefreshMenu wrapped in an Event, stops loading, and toasts the exception message.
 */
package app.main

import android.widget.Toast
import event.Event
import kotlin.jvm.internal.Lambda
import tool.android.reseauxmobiles.presentation.main.MainActivity
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel

class AccountDeleteResultHandler(
    private val activity: MainActivity,
    private val params: MainActivityViewModel.ViewModelEvent
) : Lambda<Unit>(1), Function1<Result<String?>, Unit> {

    /**
     * params must be a DeleteAccountConfirmed; any other event makes the cast on success throw
     * ClassCastException.
     */
    override operator fun invoke(result: Result<String?>) {

        val activity = activity
        val params = params

        result.onSuccess {
            // The text, which may be null, goes to makeText as received.
            it.let {
                val model = activity.mainActivityViewModel
                // The event's uid is passed to accountDeletedUseCase.
                val uid = (params as MainActivityViewModel.ViewModelEvent.DeleteAccountConfirmed).uid
                model.accountDeletedUseCase.invoke(uid)
                model.loading.setValue(false)
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }

        // On failure the screen is refreshed and loading is turned off before the message is
        // shown.
        result.onFailure {
            val model = activity.mainActivityViewModel
            model.events.setValue(Event(MainActivityViewModel.ViewModelEvent.RefreshMenu))
            model.loading.setValue(false)
            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT)
                .show()
        }


    }

}
