package app.settings.ui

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
            val preselectedRadio = dataPanel.radioGroupTechnoType.findViewWithTag<RadioButton>(newTechnoType)
                ?: dataPanel.radioGroupTechnoType.findViewWithTag<RadioButton>("ALL")
            if (preselectedRadio.isChecked.not()) {
                dataPanel.radioGroupTechnoType.check(preselectedRadio.id)
            }
            // Only refresh the support and data techno checks when the type really changes
            if (fragment.mAppSettings.selectedTechnoType != newTechnoType) {
                fragment.settingsViewModel.supportTechnoChecks.l(
                    fragment.collectTechnoStates(includeSupport.llSupportTechnos, newTechnoType)
                )
                fragment.settingsViewModel.dataTechnoChecks.l(
                    fragment.collectTechnoStates(includeData.llDataTechnos, newTechnoType)
                )
                fragment.mAppSettings.selectedTechnoType = newTechnoType
            }
        }
    }
}
