/*
 * RxJava Consumer that hands each accepted value unchanged to the SearchResultsErrorHandler given
 * at construction, discarding its result.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter2 implements Consumer {
    public final Function1 function;

    public ConsumerAdapter2(SearchResultsErrorHandler searchResultsErrorHandler) {
        this.function = searchResultsErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
