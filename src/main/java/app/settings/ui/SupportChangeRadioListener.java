/*
 * Translates the checked support-change radio button into a FilterSupportChange and stores it in
 * the view model's filterSupportChange. It logs the choice next to the held filter and writes only
 * when the two differ.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.log.Logger;

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class SupportChangeRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment owning the view model that holds the support-change filter.
     */
    public final SettingsFragment fragment;

    public SupportChangeRadioListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterSupportChange filterSupportChange;
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        // Four ids map one-to-one: radioSupportChangeAll to ALL, radioSupportChangeInstalled to
        // INSTALLED, radioSupportChangeInstalledOrModified to INSTALLED_OR_MODIFIED, and
        // radioSupportChangeModified to MODIFIED.
        if (checkedId == R.id.radioSupportChangeAll) {
            filterSupportChange = FilterSupportChange.ALL;
        } else if (checkedId == R.id.radioSupportChangeInstalled) {
            filterSupportChange = FilterSupportChange.INSTALLED;
        } else if (checkedId == R.id.radioSupportChangeInstalledOrModified) {
            filterSupportChange = FilterSupportChange.INSTALLED_OR_MODIFIED;
        } else if (checkedId == R.id.radioSupportChangeModified) {
            filterSupportChange = FilterSupportChange.MODIFIED;
        } else {
            // Any other id, including -1 from a cleared group, yields the companion's default
            // filter rather than failing.
            filterSupportChange = FilterSupportChange.Companion.getPARAM_FILTER_SUPPORT_CHANGE_DEFAULT();
        }
        Logger.logger.debug("radioGroupSupportChange.setOnCheckedChangeListener (" + filterSupportChange + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().filterSupportChange.getValue()) + ")");
        // Identity comparison is exact for enum constants. Example: if MODIFIED is held and the
        // Modified button is checked, this returns; if null is held, the choice is stored.
        if (settingsFragment.getSettingsViewModel().filterSupportChange.getValue() == filterSupportChange) {
            return;
        }
        settingsFragment.getSettingsViewModel().filterSupportChange.setValue(filterSupportChange);
    }
}
