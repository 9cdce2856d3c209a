/*
 * Keeps the antenna-display switch and the view model in step. Each change is logged with the new
 * and held values, then written to displayAntennas unless it already matches.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class AntennaSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Source of the view model, which is fetched again through getSettingsViewModel on every
     * callback.
     */
    public final SettingsFragment fragment;

    public AntennaSwitchListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        Logger.logger.debug("swDisplayAntennas:setOnCheckedChangeListener (" + isChecked + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().displayAntennas.getValue()) + ")");
        // Intrinsics.areEqual is null-safe, so a holder that is still null never equals true or
        // false and receives the first value. An equal value stops here with no write.
        if (Intrinsics.areEqual(settingsFragment.getSettingsViewModel().displayAntennas.getValue(), Boolean.valueOf(isChecked))) {
            return;
        }
        settingsFragment.getSettingsViewModel().displayAntennas.setValue(Boolean.valueOf(isChecked));
    }
}
