/*
 * Lets one target object serve as an RxJava Function, an RxJava Consumer, or a listener-dispatch
 * callback, and the target is cast to a different type for each role. apply and accept hand the
 * item to a callback, and apply casts the callback's return to List. b treats the target as a task
 * and obj as a completion listener, and calls that listener with the task.
 */
package app.adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class TaskListenerAdapter implements Function, Consumer, ea.x_2.a_2 {

    public final Object target;

    public TaskListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        uc.l_2 callback = (uc.l_2) this.target;
        vc.j_2.f(callback, "$tmp0");
        return (List) callback.u(obj);
    }

    @Override
    public final void accept(Object obj) {
        uc.l_2 callback = (uc.l_2) this.target;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }

    @Override
    public final void b(Object obj, ea.t_2.a_2 arg) {
        ea.t_2 task = (ea.t_2) this.target;
        OnCompleteListener listener = (OnCompleteListener) obj;
        HashMap<Integer, HashSet<Integer>> ignored = ea.t_2.j;
        // getClass() here only forces a NullPointerException when the target is null, before the
        // task is used.
        task.getClass();
        ea.u_2.c.a(task);
        listener.onComplete(task);
    }
}
