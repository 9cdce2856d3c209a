/*
 * Adapts a DbUpdateStatusObserver, held as a Function1, to the LiveData Observer interface. Every
 * emitted value is forwarded as is to invoke.
 */
package app.settings.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Observeurs
 */
public final class ObserverAdapter implements Observer {
    /**
     * Function called once per onChanged with the untouched value.
     */
    public final Function1 function;

    public ObserverAdapter(DbUpdateStatusObserver dbUpdateStatusObserver) {
        this.function = dbUpdateStatusObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        int fragmentId = SettingsFragment.fragmentId;
        function1.invoke(value);
    }
}
