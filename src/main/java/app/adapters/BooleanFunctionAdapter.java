/*
 * Wraps a callback so it can be used as an RxJava Function or Consumer. apply returns the
 * callback's result cast to Boolean. accept invokes the callback only for its effect and ignores
 * its return value.
 */
package app.adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class BooleanFunctionAdapter implements Function, Consumer {

    public final uc.l_2 callback;

    public BooleanFunctionAdapter(uc.l_2 callback) {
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
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
