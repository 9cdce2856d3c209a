package app.settings.ui

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

import android.widget.RadioButton
import app.log.Logger

/**
 * Observes the selected techno type and synchronises
 * the radio-group + the app settings. When the techno type changes,
 * also recomputes the support and data techno checks for the new type.
 */
internal class TechnoTypeObserver
    (private val fragment: SettingsFragment
) : (String) -> Unit {
    // Keeps the radio group, both techno check maps and settings in step with the selected type.
    override fun invoke(newTechnoType: String) {
        Logger.logger.log("selectedTechnoType observer: $newTechnoType")
        with(fragment.binding) {
            // Try to find the exact matching RadioButton by its tag
            // Fall back to "ALL" tagged RadioButton when no exact match is found
            val preselectedRadio = operatorPanel.networkGroup.findViewWithTag<RadioButton>(newTechnoType)
                ?: operatorPanel.networkGroup.findViewWithTag<RadioButton>("ALL")
            if (preselectedRadio.isChecked.not()) {
                operatorPanel.networkGroup.check(preselectedRadio.id)
            }
            // Only refresh the support and data techno checks when the type really changes
            if (fragment.mAppSettings.selectedTechnoType != newTechnoType) {
                fragment.settingsViewModel.supportTechnoChecks.setValue(
                    fragment.collectTechnoStates(supportPanel.footerLayout, newTechnoType)
                )
                fragment.settingsViewModel.dataTechnoChecks.setValue(
                    fragment.collectTechnoStates(dataPanel.technosLayout, newTechnoType)
                )
                fragment.mAppSettings.selectedTechnoType = newTechnoType
            }
        }
    }
}
