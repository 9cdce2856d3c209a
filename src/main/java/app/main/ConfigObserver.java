/*
 * LiveData observer for Config values. Each change is cast to Config and then left unused, so its
 * only possible effect is a ClassCastException when the value has the wrong type.
 */
package app.main;

import androidx.lifecycle.Observer;

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config;
import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class ConfigObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        final int ignored = MainActivity.defaultValue;
        Config config = (Config) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }
}
