/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each changed value to it
 * and discarding the function's return value.
 */
package anim;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    public ObserverWrapper(Function1 function1) {
        this.callback = function1;
    }
}
