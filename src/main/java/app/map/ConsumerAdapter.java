package app.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Passes each value, unchanged, to the SearchResultsSuccessHandler given at construction.
 */
public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(SearchResultsSuccessHandler searchResultsSuccessHandler) {
        this.function = searchResultsSuccessHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
