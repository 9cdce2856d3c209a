/*
 * Base binding for the operators card that keeps the network radio group, the operator list and
 * the zone spinner as final fields and leaves both view-model setters to subclasses.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class OperatorsBaseBinding extends ViewDataBinding {
    public final RadioGroup networkGroup;

    public final RecyclerView operatorsList;

    public final Spinner zonesSpinner;

    public OperatorsBaseBinding(Object _bindingComponent, View _root
            , RadioGroup networkGroup
            , RecyclerView operatorsList
            , Spinner zonesSpinner
    ) {
        // The 0 tells ViewDataBinding that no observable slots are tracked, so subclasses register
        // none.
        super(_bindingComponent, _root, 0);
        this.networkGroup = networkGroup;
        this.operatorsList = operatorsList;
        this.zonesSpinner = zonesSpinner;
    }

    public abstract void setViewModel(SharedViewModel viewModel);

    public abstract void setSettingsViewModel(SettingsFragmentViewModel settingsViewModel);
}
