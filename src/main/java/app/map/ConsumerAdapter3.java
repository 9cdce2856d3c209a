/*
 * RxJava Consumer that forwards each accepted value unchanged to the Kotlin function given at
 * construction, ignoring its return value.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter3 implements Consumer {
    public final Function1 function;

    public ConsumerAdapter3(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
