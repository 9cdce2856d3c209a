package app.map;

import kotlin.jvm.functions.Function1;

import rx.ValueConsumer;

/**
 * Passes each value, unchanged, to the SearchResultsErrorHandler given at construction.
 */
public final class ConsumerAdapter2 implements ValueConsumer {
    public final Function1 function;

    public ConsumerAdapter2(SearchResultsErrorHandler searchResultsErrorHandler) {
        this.function = searchResultsErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
