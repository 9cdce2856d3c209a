/*
 * RxJava Consumer that calls the Kotlin function given at construction with each accepted value,
 * discarding the function's result.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class MapFragmentConsumer implements Consumer {
    public final Function1 function;

    public MapFragmentConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
