package app.supports.map;

import ea.t_2;

import uc.l_2;

public final class ResultCallbackAdapter implements ea.f_2 {
    public final l_2 callback;

    public ResultCallbackAdapter(DownloadProgressLambda callback) {
        this.callback = callback;
    }

    /**
     * Passes each result unchanged to the callback's u method.
     */
    @Override
    public final void a(t_2.a_2 result) {
        this.callback.u(result);
    }
}
