package app.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Passes each value, unchanged, to the SignalStrengthSuccessHandler given at construction.
 */
public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(SignalStrengthSuccessHandler signalStrengthSuccessHandler) {
        this.function = signalStrengthSuccessHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
