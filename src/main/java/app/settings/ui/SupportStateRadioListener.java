/*
 * Maps the checked support-state radio button to a FilterSupportState and stores it in the view
 * model's filterSupportState. It logs the pick beside the held value and skips the write when they
 * match.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.log.Logger;

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class SupportStateRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment whose view model holds the support-state filter.
     */
    public final SettingsFragment fragment;

    public SupportStateRadioListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterSupportState filterSupportState;
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        // Mapping: radioSupportStateActive gives ACTIVES, radioSupportStateAll gives ALL, and
        // radioSupportStateInactive gives INACTIVES.
        if (checkedId == R.id.radioSupportStateActive) {
            filterSupportState = FilterSupportState.ACTIVES;
        } else if (checkedId == R.id.radioSupportStateAll) {
            filterSupportState = FilterSupportState.ALL;
        } else if (checkedId == R.id.radioSupportStateInactive) {
            filterSupportState = FilterSupportState.INACTIVES;
        } else {
            // Unknown ids, such as -1 after the group is cleared, resolve to the companion's
            // default state.
            filterSupportState = FilterSupportState.Companion.getPARAM_FILTER_SUPPORT_STATE_DEFAULT();
        }
        Logger.logger.debug("radioGroupSupportState.setOnCheckedChangeListener (" + filterSupportState + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().filterSupportState.getValue()) + ")");
        // Enum constants compare by identity, so an unchanged choice returns here and a null held
        // value is always replaced.
        if (settingsFragment.getSettingsViewModel().filterSupportState.getValue() == filterSupportState) {
            return;
        }
        settingsFragment.getSettingsViewModel().filterSupportState.setValue(filterSupportState);
    }
}
