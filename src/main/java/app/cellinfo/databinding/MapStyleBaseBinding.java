/*
 * Base binding for the map-style card that exposes the style radio group and requires subclasses
 * to accept the settings view model; the 0 passed to ViewDataBinding means no observable slots are
 * tracked.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class MapStyleBaseBinding extends ViewDataBinding {
    public final RadioGroup mapStyleGroup;

    public MapStyleBaseBinding(Object _bindingComponent, View _root
            , RadioGroup mapStyleGroup
    ) {
        super(_bindingComponent, _root, 0);
        this.mapStyleGroup = mapStyleGroup;
    }

    public abstract void setSettingsViewModel(SettingsFragmentViewModel settingsViewModel);
}
