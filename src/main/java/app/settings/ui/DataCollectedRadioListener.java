/*
 * Turns the selected period radio button into a FilterDataCollected value and stores it in the
 * view model's filterDataCollected. It logs the pick beside the held value and skips the write
 * when nothing changed.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.log.Logger;

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class DataCollectedRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment whose view model holds the period filter.
     */
    public final SettingsFragment fragment;

    public DataCollectedRadioListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterDataCollected filterDataCollected;
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        // Ids map one-to-one: radioDataCollectedPeriodAll to ALL, radioDataCollectedPeriodBetween
        // to BETWEEN_DATES, and radioDataCollectedPeriodLast to PERIOD_LAST.
        if (checkedId == R.id.radioDataCollectedPeriodAll) {
            filterDataCollected = FilterDataCollected.ALL;
        } else if (checkedId == R.id.radioDataCollectedPeriodBetween) {
            filterDataCollected = FilterDataCollected.BETWEEN_DATES;
        } else if (checkedId == R.id.radioDataCollectedPeriodLast) {
            filterDataCollected = FilterDataCollected.PERIOD_LAST;
        } else {
            // Any other id, such as -1 when the group is cleared, falls back to the companion's
            // default filter.
            filterDataCollected = FilterDataCollected.Companion.getPARAM_DATA_COLLECTED_DEFAULT();
        }
        Logger.logger.debug("selectedFilterDataCollected.setOnCheckedChangeListener (" + filterDataCollected + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().filterDataCollected.getValue()) + ")");
        // Enum constants are singletons, so == is a full equality test here. A null held value
        // differs from every choice and gets replaced.
        if (settingsFragment.getSettingsViewModel().filterDataCollected.getValue() == filterDataCollected) {
            return;
        }
        settingsFragment.getSettingsViewModel().filterDataCollected.setValue(filterDataCollected);
    }
}
