/*
 * Acts either as a Play services task continuation or as an RxJava Consumer, and the callback
 * field holds a different kind of object in each role. As a continuation, it takes a successful
 * task's result, passes the stored object into calls on that result, and returns what those calls
 * produce.
 */
package app.adapters;

import io.reactivex.functions.Consumer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import tool.android.reseauxmobiles.presentation.support.SupportFragment;

public final class TaskContinuationAdapter implements Consumer, Continuation {

    public final int variant;
    public final Object callback;

    public TaskContinuationAdapter(Object callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        Object result;
        r7.c_2 argument = (r7.c_2) this.callback;
        if(task.isSuccessful()) {
            result = ((r7.d_2) task.getResult()).r0().T0(argument);
        } else {
            // Returning the failed task itself lets its exception carry on to the next step
            // instead of being replaced by a value.
            result = task;
        }
        return result;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0, variant 1 and any other value each take their own branch, but all three
        // forward obj to the callback in the same way.
        int variant = this.variant;
        if(variant != 0) {
            if(variant != 1) {
                uc.l_2 callback = (uc.l_2) this.callback;
                final int ignored = SupportFragment.DEFAULT_ID;
                vc.j_2.f(callback, "$tmp0");
                callback.u(obj);
                return;
            }
            uc.l_2 callback = (uc.l_2) this.callback;
            vc.j_2.f(callback, "$tmp0");
            callback.u(obj);
            return;
        }
        uc.l_2 callback = (uc.l_2) this.callback;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
