/*
 * Copies the offline-mode switch into the view model's offlineMode. It logs the new and held
 * values, then writes only if they differ.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class OfflineModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose view model holds offlineMode, read anew on each change.
     */
    public final SettingsFragment fragment;

    public OfflineModeSwitchListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        Logger.logger.debug("swModeOffline:setOnCheckedChangeListener (" + isChecked + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().offlineMode.getValue()) + ")");
        // Null-safe equality: a holder still at null always takes the first switch value. A switch
        // set to the value already held returns without calling setValue.
        if (Intrinsics.areEqual(settingsFragment.getSettingsViewModel().offlineMode.getValue(), Boolean.valueOf(isChecked))) {
            return;
        }
        settingsFragment.getSettingsViewModel().offlineMode.setValue(Boolean.valueOf(isChecked));
    }
}
