/*
 * Handles a sign-in result on the main screen. On success it runs the view model's signed-in use
 * case and then toasts the message; on failure it toasts the error's message.
 */
package app.main

import android.widget.Toast
import kotlin.jvm.internal.Lambda
import tool.android.reseauxmobiles.presentation.main.MainActivity

class SignInResultHandler(
    private val activity: MainActivity
) : Lambda<Unit>(1), Function1<Result<String?>, Unit> {

    override operator fun invoke(result: Result<String?>) {

        val activity = activity

        result.onSuccess {
            it.let { it1 ->
                activity.mainActivityViewModel.signedInUseCase.invoke()
                Toast.makeText(activity, it1, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        result.onFailure {
            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT)
                .show()
        }

    }

}
