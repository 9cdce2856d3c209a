package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.SignOutResultHandler;

import jc.i_2;

import tool.android.reseauxmobiles.R;

import uc.l_2;

import vc.j_2;

/**
 * Reports the sign-out result to an optional callback. With a null callback the completion does
 * nothing.
 */
public final class SignOutListener implements OnCompleteListener {

    public final l_2 callback;
    public final AuthenticationManager owner;

    public SignOutListener(SignOutResultHandler callback, AuthenticationManager authenticationManager) {
        this.callback = callback;
        this.owner = authenticationManager;
    }

    @Override
    public final void onComplete(Task task) {
        i_2 result;
        l_2 callback = this.callback;
        AuthenticationManager authenticationManager = this.owner;
        j_2.f(authenticationManager, "this$0");
        j_2.f(task, "task");
        boolean successful = task.isSuccessful();
        if(successful) {
            if(callback != null) {
                // Success carries the localized signed-out text.
                result = new i_2(authenticationManager.context.getString(R.string.signed_out));
                callback.u(result);
            }
        } else if(!successful && callback != null) {
            Throwable exception = task.getException();
            // Failure wraps the exception's localized message in a new Throwable. A missing
            // exception gives a null message.
            result = new i_2(com.google.android.gms.internal.measurement.j_2.c(new Throwable(exception != null ? exception.getLocalizedMessage() : null)));
            callback.u(result);
        }
    }
}
