/*
 * Turns the outcome of an account-deletion task into a result value for an optional callback. On
 * success the callback gets a success value wrapping the account-deleted string, read through the
 * owner's context. On failure it gets a failure holding a new Throwable whose message is the task
 * exception's localized message, or a null message when the task reports no exception. With a null
 * callback nothing is reported in either case.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.AccountDeleteResultHandler;

import kotlin.jvm.functions.Function1;

import tool.android.reseauxmobiles.R;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDeleteListener implements OnCompleteListener<Void> {

    public final Function1 callback;
    public final AuthenticationManager owner;

    public AccountDeleteListener(AccountDeleteResultHandler callback, AuthenticationManager authenticationManager) {
        this.callback = callback;
        this.owner = authenticationManager;
    }

    @Override
    public final void onComplete(Task task) {
        Object result;
        Function1 callback = this.callback;
        AuthenticationManager authenticationManager = this.owner;
        Intrinsics.checkNotNullParameter(authenticationManager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        boolean successful = task.isSuccessful();
        if(successful) {
            if(callback != null) {
                result = Results.success(authenticationManager.context.getString(R.string.account_delete_ok));
                callback.invoke(result);
            }
        } else if(!successful && callback != null) {
            Throwable exception = task.getException();
            // Only the message text is kept, so the original exception's type and stack trace do
            // not reach the callback.
            result = Results.failure(new Throwable(exception != null ? exception.getLocalizedMessage() : null));
            callback.invoke(result);
        }
    }
}
