package app.supports.map;

import com.google.android.gms.tasks.OnSuccessListener;

import uc.l_2;

/**
 * Hands each successful task result, uncast, to the callback's u method.
 */
public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final l_2 callback;

    public SuccessCallbackAdapter(ExtractDbLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        callback.u(obj);
    }
}
