/*
 * Adapts a callback to an RxJava Consumer, forwarding each emitted item to it and discarding its
 * return value. The variant picks between a zero and a non-zero branch, and both make the same
 * call, so every variant forwards items alike.
 */
package app.adapters;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final int variant;
    public final uc.l_2 callback;

    public ConsumerAdapter(int variant, uc.l_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int variant = this.variant;
        if(variant != 0) {
            uc.l_2 callback = this.callback;
            vc.j_2.f(callback, "$tmp0");
            callback.u(obj);
            return;
        }
        uc.l_2 callback = this.callback;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
