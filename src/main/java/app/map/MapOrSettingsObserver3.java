/*
 * LiveData Observer that forwards each changed value to the Kotlin function given at construction.
 * Both switch branches make the identical call, so the stored type value has no effect on what
 * onChanged does.
 */
package app.map;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MapOrSettingsObserver3 implements Observer {
    // 0: registered by MapFragment, otherwise by SettingsFragment
    public final int type;
    public final Function1 function;

    public MapOrSettingsObserver3(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
