/*
 * Handles a sign-out result the same way. On success it runs the view model's signed-out use case
 * and toasts the message; on failure it toasts the error's message.
 */
package app.main

import android.widget.Toast
import kotlin.jvm.internal.Lambda
import tool.android.reseauxmobiles.presentation.main.MainActivity

class SignOutResultHandler(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Result<String?>, Unit> {

    override operator fun invoke(result: Result<String?>) {

        val activity = activity

        result.onSuccess {
            it.let {
                activity.mainActivityViewModel.signedOutUseCase.invoke()
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()

            }
        }

        result.onFailure {
            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT)
                .show()
        }

    }

}
