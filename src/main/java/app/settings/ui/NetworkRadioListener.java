/*
 * Stores the chosen network in the view model's selectedNetwork. The value is the tag string of
 * the checked radio button, and it is written only when it differs from the held one.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class NetworkRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public NetworkRadioListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        // Requires the checked id to resolve to a view inside this group that carries a non-null
        // tag. The tag's toString() becomes the stored network key.
        String tag = radioGroup.findViewById(checkedId).getTag().toString();
        Logger.logger.debug("radioGroupNetwork:setOnCheckedChangeListener (" + tag + " -- "
                + settingsFragment.getSettingsViewModel().selectedNetwork.getValue() + ')');
        if (Intrinsics.areEqual(settingsFragment.getSettingsViewModel().selectedNetwork.getValue(), tag)) {
            return;
        }
        settingsFragment.getSettingsViewModel().selectedNetwork.setValue(tag);
    }
}
