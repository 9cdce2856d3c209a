/*
 * Base binding for the main settings screen that stores final references to its buttons, layouts,
 * progress bar, texts, radio groups and switches, and two public view-model fields. Four views are
 * also published under a second name, so the same switch or group can be reached through either
 * field.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class SettingsMainBinding extends ViewDataBinding {
    /**
     * Both view-model fields are non-final and start as null; subclasses receive the models
     * through the abstract setters below.
     */
    public SharedViewModel sharedViewModel;
    public SettingsFragmentViewModel settingsViewModel;

    public final Button loginButton;

    public final Button logoutButton;

    public final Button refreshButton;

    public final ConstraintLayout contentLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RadioGroup firstGroup;

    public final RadioGroup secondGroup;

    public final SwitchCompat firstSwitch;

    public final SwitchCompat secondSwitch;

    public final SwitchCompat thirdSwitch;

    public final Button actionButton;

    public final TextView statusText;

    public SettingsMainBinding(Object _bindingComponent, View _root
            , Button loginButton
            , Button logoutButton
            , Button refreshButton
            , ConstraintLayout contentLayout
            , LinearLayout headerLayout
            , LinearLayout footerLayout
            , ProgressBar progressBar
            , TextView titleText
            , TextView subtitleText
            , RadioGroup firstGroup
            , RadioGroup secondGroup
            , SwitchCompat firstSwitch
            , SwitchCompat secondSwitch
            , SwitchCompat thirdSwitch
            , Button actionButton
            , TextView statusText
    ) {
        // The 5 reserves five observable slots for a subclass to register LiveData in.
        super(_bindingComponent, _root, 5);
        this.loginButton = loginButton;
        this.logoutButton = logoutButton;
        this.refreshButton = refreshButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.actionButton = actionButton;
        this.statusText = statusText;
        // These assignments give one view two fields: supportsSwitch is the same object as
        // firstSwitch, supportsAzimuthsSwitch as secondSwitch, modeOfflineSwitch as thirdSwitch
        // and supportChangeGroup as firstGroup. Each final alias must be assigned exactly once in
        // this constructor, so a new alias needs both a declaration and an assignment here.
        this.supportsSwitch = firstSwitch;
        this.supportsAzimuthsSwitch = secondSwitch;
        this.modeOfflineSwitch = thirdSwitch;
        this.supportChangeGroup = firstGroup;
    }

    /** The switches and the support-change radios under the names the settings observers use. */
    public final SwitchCompat supportsSwitch;
    public final SwitchCompat supportsAzimuthsSwitch;
    public final SwitchCompat modeOfflineSwitch;
    public final RadioGroup supportChangeGroup;

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

    public abstract void setSettingsViewModel(SettingsFragmentViewModel settingsViewModel);
}
