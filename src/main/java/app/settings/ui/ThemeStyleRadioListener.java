/*
 * Maps the checked theme radio button to a ThemeStyle and stores it in the view model's
 * themeStyle. It logs the choice beside the held style and writes only on change.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.log.Logger;

import tool.android.module.data.domain.model.settings.app.ThemeStyle;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

/**
 * SETTING - Écouteurs
 */
public final class ThemeStyleRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment whose view model holds the theme style.
     */
    public final SettingsFragment fragment;

    public ThemeStyleRadioListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ThemeStyle themeStyle;
        SettingsFragment settingsFragment = this.fragment;
        int fragmentId = SettingsFragment.fragmentId;
        // radioThemeStyleAuto gives AUTO, radioThemeStyleDay gives DAY, and radioThemeStyleNight
        // gives NIGHT.
        if (checkedId == R.id.radioThemeStyleAuto) {
            themeStyle = ThemeStyle.AUTO;
        } else if (checkedId == R.id.radioThemeStyleDay) {
            themeStyle = ThemeStyle.DAY;
        } else if (checkedId == R.id.radioThemeStyleNight) {
            themeStyle = ThemeStyle.NIGHT;
        } else {
            // Any other id, for example -1 from a cleared group, selects the companion's default
            // style.
            themeStyle = ThemeStyle.Companion.getPARAM_THEME_STYLE_DEFAULT();
        }
        Logger.logger.debug("radioGroupThemeStyle.setOnCheckedChangeListener (" + themeStyle + " -- "
                + String.valueOf(settingsFragment.getSettingsViewModel().themeStyle.getValue()) + ")");
        // Identity comparison suffices for enum constants, and a null held style always differs.
        if (settingsFragment.getSettingsViewModel().themeStyle.getValue() == themeStyle) {
            return;
        }
        settingsFragment.getSettingsViewModel().themeStyle.setValue(themeStyle);
    }
}
