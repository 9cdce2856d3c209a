/*
 * LiveData Observer that calls the Kotlin function given at construction with each changed value,
 * unchanged.
 */
package app.map;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver4 implements Observer {
    public final Function1 function;

    public LiveDataObserver4(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
