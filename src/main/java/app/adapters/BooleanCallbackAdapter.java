/*
 * Lets one callback serve as both an RxJava Function and an RxJava Consumer. apply passes the item
 * to the callback and casts the return to Boolean, so any other non-null return type throws
 * ClassCastException. accept calls the callback and discards what it returns.
 */
package app.adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import tool.android.reseauxmobiles.presentation.map.MapFragment;

public final class BooleanCallbackAdapter implements Function, Consumer {

    public final uc.l_2 callback;

    public BooleanCallbackAdapter(uc.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        uc.l_2 callback = this.callback;
        vc.j_2.f(callback, "$tmp0");
        return (Boolean) callback.u(obj);
    }

    @Override
    public final void accept(Object obj) {
        uc.l_2 callback = this.callback;
        final int ignored = MapFragment.ZERO;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
