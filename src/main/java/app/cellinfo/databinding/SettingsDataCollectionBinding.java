/*
 * Base binding for the data-collection settings card: it holds final references to the card's
 * buttons, layouts, radios, spinners and switches, plus a public settingsViewModel field.
 * DataCollectionBinding passes in the views from the slots mapBindings found, assigns
 * settingsViewModel in its setter and reads it during its binding pass to decide which layouts are
 * visible.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class SettingsDataCollectionBinding extends ViewDataBinding {
    /**
     * Starts as null; DataCollectionBinding assigns it in setSettingsViewModel and reads it in
     * executeBindings, where null yields false for every visibility.
     */
    public SettingsFragmentViewModel settingsViewModel;

    public final Button dateEndButton;

    public final Button dateStartButton;

    /**
     * DataCollectionBinding drives periodBetweenLayout, periodLastLayout, dataCollectedLayout and
     * periodDetailsLayout; technosLayout and the input widgets are only exposed.
     */
    public final ConstraintLayout periodBetweenLayout;

    public final LinearLayout periodLastLayout;

    public final LinearLayout technosLayout;

    public final LinearLayout dataCollectedLayout;

    public final LinearLayout periodDetailsLayout;

    public final RadioButton fromEveryoneRadio;

    public final RadioButton fromMeRadio;

    public final RadioGroup fromGroup;

    public final RadioGroup periodGroup;

    public final Spinner periodLastSpinner;

    public final Spinner typeSpinner;

    public final SwitchCompat displayDataSwitch;

    public final SwitchCompat lastSessionCellSwitch;

    public final SwitchCompat lastSessionDataSwitch;

    public final SwitchCompat lastSessionSignalSwitch;

    public SettingsDataCollectionBinding(Object _bindingComponent, View _root
            , Button dateEndButton
            , Button dateStartButton
            , ConstraintLayout periodBetweenLayout
            , LinearLayout periodLastLayout
            , LinearLayout technosLayout
            , LinearLayout dataCollectedLayout
            , LinearLayout periodDetailsLayout
            , RadioButton fromEveryoneRadio
            , RadioButton fromMeRadio
            , RadioGroup fromGroup
            , RadioGroup periodGroup
            , Spinner periodLastSpinner
            , Spinner typeSpinner
            , SwitchCompat displayDataSwitch
            , SwitchCompat lastSessionCellSwitch
            , SwitchCompat lastSessionDataSwitch
            , SwitchCompat lastSessionSignalSwitch
    ) {
        // The 4 reserves observable slots 0 to 3, which DataCollectionBinding fills with
        // updateLiveDataRegistration; this count must stay at least the highest slot used plus
        // one.
        super(_bindingComponent, _root, 4);
        this.dateEndButton = dateEndButton;
        this.dateStartButton = dateStartButton;
        this.periodBetweenLayout = periodBetweenLayout;
        this.periodLastLayout = periodLastLayout;
        this.technosLayout = technosLayout;
        this.dataCollectedLayout = dataCollectedLayout;
        this.periodDetailsLayout = periodDetailsLayout;
        this.fromEveryoneRadio = fromEveryoneRadio;
        this.fromMeRadio = fromMeRadio;
        this.fromGroup = fromGroup;
        this.periodGroup = periodGroup;
        this.periodLastSpinner = periodLastSpinner;
        this.typeSpinner = typeSpinner;
        this.displayDataSwitch = displayDataSwitch;
        this.lastSessionCellSwitch = lastSessionCellSwitch;
        this.lastSessionDataSwitch = lastSessionDataSwitch;
        this.lastSessionSignalSwitch = lastSessionSignalSwitch;
    }

    public abstract void setViewModel(SharedViewModel viewModel);

    public abstract void setSettingsViewModel(SettingsFragmentViewModel settingsViewModel);
}
