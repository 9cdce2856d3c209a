/*
 * Forwards every observed LiveData value to a Kotlin function and ignores what the function
 * returns. The variant chosen at construction selects a branch for zero or for non-zero, yet both
 * branches pass the value unchanged to the same callback, so the behaviour does not depend on the
 * variant.
 */
package app.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tool.android.reseauxmobiles.presentation.main.MainActivity;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

public final class SettingsFlagObserver implements Observer {

    public final int variant;
    public final Function1 callback;

    public SettingsFlagObserver(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        if(variant != 0) {
            final int ignored = SettingsFragment.defaultValue;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
            return;
        }
        final int ignored = MainActivity.defaultValue;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
