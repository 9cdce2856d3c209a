/*
 * Wraps a Kotlin function as a Play services success listener, passing the untyped task result
 * straight to it and dropping the Unit it returns.
 */
package app.supports.map;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Function1<Object, Unit> callback;

    public SuccessCallbackAdapter(Function1<Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        callback.invoke(obj);
    }
}
