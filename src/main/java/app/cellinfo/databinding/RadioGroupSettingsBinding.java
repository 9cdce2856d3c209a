/*
 * Abstract base for a settings card holding one RadioGroup. It reserves no observable slots and
 * leaves each subclass to decide what setSettingsViewModel does with the model.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class RadioGroupSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;

    public RadioGroupSettingsBinding(Object _bindingComponent, View _root, RadioGroup radioGroup) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
    }

    /**
     * ThemeSettingsBinding implements this as a no-op.
     */
    public abstract void setSettingsViewModel(@Nullable SettingsFragmentViewModel SettingsFragmentViewModel);

}
