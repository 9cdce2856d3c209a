package app.main;

import androidx.lifecycle.Observer;

import tool.android.reseauxmobiles.presentation.main.MainActivity;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * Forwards each observed value unchanged to callback. Both variant paths call it the same way.
 */
public final class ToggleObserver implements Observer {

    public final int variant;
    public final uc.l_2 callback;

    public ToggleObserver(int variant, uc.l_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        if(variant != 0) {
            uc.l_2 callback = this.callback;
            final int ignored = SettingsFragment.defaultValue;
            vc.j_2.f(callback, "$tmp0");
            callback.u(obj);
            return;
        }
        uc.l_2 callback = this.callback;
        final int ignored = MainActivity.defaultValue;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
