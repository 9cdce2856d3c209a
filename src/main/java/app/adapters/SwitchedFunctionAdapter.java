/*
 * Adapts a callback to an RxJava Function whose expected result type depends on the variant set at
 * construction. A non-zero variant casts the callback's return to String, and zero casts it to
 * Boolean. If the callback returns the other type, the cast throws ClassCastException.
 */
package app.adapters;

import io.reactivex.functions.Function;

import tool.android.reseauxmobiles.presentation.map.MapFragment;

public final class SwitchedFunctionAdapter implements Function {

    public final int variant;
    public final uc.l_2 callback;

    public SwitchedFunctionAdapter(int variant, uc.l_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        if(this.variant != 0) {
            uc.l_2 callback = this.callback;
            final int ignored = MapFragment.ZERO;
            vc.j_2.f(callback, "$tmp0");
            return (String) callback.u(obj);
        }
        uc.l_2 callback = this.callback;
        vc.j_2.f(callback, "$tmp0");
        return (Boolean) callback.u(obj);
    }
}
