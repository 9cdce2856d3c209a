/*
 * Adapts a MapValueForwarder, held as a Function1, to the Observer interface. Every observed value
 * is passed straight to its invoke.
 */
package app.settings.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Observeurs
 */
public final class FunctionObserver implements Observer {
    /**
     * The wrapped function; it is called once per onChanged with the raw value.
     */
    public final Function1 function;

    public FunctionObserver(MapValueForwarder mapValueForwarder) {
        this.function = mapValueForwarder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        int fragmentId = SettingsFragment.fragmentId;
        function1.invoke(value);
    }
}
