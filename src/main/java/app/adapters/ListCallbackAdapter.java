/*
 * Wraps a callback for use as either an RxJava Function or an RxJava Consumer. apply passes the
 * item to the callback and casts the returned value to List, so a return of any other type fails
 * with ClassCastException. accept runs the callback and drops its return value.
 */
package app.adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import tool.android.reseauxmobiles.presentation.support.SupportFragment;

public final class ListCallbackAdapter implements Function, Consumer {

    public final uc.l_2 callback;

    public ListCallbackAdapter(uc.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        uc.l_2 callback = this.callback;
        vc.j_2.f(callback, "$tmp0");
        return (List) callback.u(obj);
    }

    @Override
    public final void accept(Object obj) {
        uc.l_2 callback = this.callback;
        final int ignored = SupportFragment.DEFAULT_ID;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
