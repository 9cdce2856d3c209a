/*
 * Forwards the collected-cell-data switch to displayCollectedCellData in the view model. It logs
 * the new and held values first and skips the write when they already match.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class CellDataSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose view model is read and written on every switch change.
     */
    public final SettingsFragment fragment;

    public CellDataSwitchListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        Logger.logger.debug("swDisplayCollectedCellData:setOnCheckedChangeListener (" + isChecked + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().displayCollectedCellData.getValue()) + ")");
        // The comparison boxes isChecked and uses null-safe equality. An unset holder is therefore
        // written on the first change, while a repeated value causes no setValue call.
        if (Intrinsics.areEqual(settingsFragment.getSettingsViewModel().displayCollectedCellData.getValue(), Boolean.valueOf(isChecked))) {
            return;
        }
        settingsFragment.getSettingsViewModel().displayCollectedCellData.setValue(Boolean.valueOf(isChecked));
    }
}
